/*
 * Operator button for code "BR". Through OperatorClickListener, a click sets the fragment's
 * operator code and shows op_brilliant.
 */
package app.home.listeners;

import android.app.Dialog;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.home.HomeFragment;

public class BrilliantClickListener extends OperatorClickListener {
    public BrilliantClickListener(HomeFragment fragment, Dialog dialog) {
        super(fragment, dialog, "BR", R.drawable.op_brilliant);
    }
}
