/*
 * Operator button for code "RB". Through OperatorClickListener, a click sets the fragment's
 * operator code and shows op_robi.
 */
package app.home.listeners;

import android.app.Dialog;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.home.HomeFragment;

public class RobiClickListener extends OperatorClickListener {
    public RobiClickListener(HomeFragment fragment, Dialog dialog) {
        super(fragment, dialog, "RB", R.drawable.op_robi);
    }
}
