/*
 * Operator button for code "SK". Through OperatorClickListener, a click sets the fragment's
 * operator code and shows op_skitto.
 */
package app.home.listeners;

import android.app.Dialog;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.home.HomeFragment;

public class SkittoClickListener extends OperatorClickListener {
    public SkittoClickListener(HomeFragment fragment, Dialog dialog) {
        super(fragment, dialog, "SK", R.drawable.op_skitto);
    }
}
