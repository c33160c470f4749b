/*
 * Operator button for code "TT". Through OperatorClickListener, a click sets the fragment's
 * operator code and shows op_teletalk.
 */
package app.home.listeners;

import android.app.Dialog;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.home.HomeFragment;

public class TeletalkClickListener extends OperatorClickListener {
    public TeletalkClickListener(HomeFragment fragment, Dialog dialog) {
        super(fragment, dialog, "TT", R.drawable.op_teletalk);
    }
}
