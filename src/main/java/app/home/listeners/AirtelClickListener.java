/*
 * Operator button for code "AT". Through OperatorClickListener, a click sets the fragment's
 * operator code and shows op_airtel.
 */
package app.home.listeners;

import android.app.Dialog;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.home.HomeFragment;

public class AirtelClickListener extends OperatorClickListener {
    public AirtelClickListener(HomeFragment fragment, Dialog dialog) {
        super(fragment, dialog, "AT", R.drawable.op_airtel);
    }
}
