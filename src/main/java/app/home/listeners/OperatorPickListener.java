package app.home.listeners;

import android.content.DialogInterface;

import com.calvirel.reseller.ui.home.HomeFragment;

import java.util.List;

/**
 * The add-money screens are not part of this app: picking an entry closes the list.
 */
public class OperatorPickListener implements DialogInterface.OnClickListener {
    public OperatorPickListener(HomeFragment fragment, List<String> list) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
