package app.home.listeners;

import android.content.DialogInterface;

import com.calvirel.reseller.ui.home.HomeFragment;

/**
 * The verification screen is not part of this app: the prompt closes.
 */
public class VerifyClickListener implements DialogInterface.OnClickListener {
    public VerifyClickListener(HomeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
