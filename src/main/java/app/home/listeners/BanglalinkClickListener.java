/*
 * Operator button for code "BL". Through OperatorClickListener, a click sets the fragment's
 * operator code and shows op_banglalink.
 */
package app.home.listeners;

import android.app.Dialog;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.home.HomeFragment;

public class BanglalinkClickListener extends OperatorClickListener {
    public BanglalinkClickListener(HomeFragment fragment, Dialog dialog) {
        super(fragment, dialog, "BL", R.drawable.op_banglalink);
    }
}
