/*
 * Operator button for code "GP". Through OperatorClickListener, a click sets the fragment's
 * operator code and shows op_gp.
 */
package app.home.listeners;

import android.app.Dialog;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.home.HomeFragment;

public class GrameenClickListener extends OperatorClickListener {
    public GrameenClickListener(HomeFragment fragment, Dialog dialog) {
        super(fragment, dialog, "GP", R.drawable.op_gp);
    }
}
