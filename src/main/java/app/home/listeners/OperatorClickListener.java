package app.home.listeners;

import android.app.Dialog;
import android.view.View;

import com.calvirel.reseller.ui.home.HomeFragment;

/**
 * An operator button of the operator dialog: picks that operator, shows its image on the
 * fragment's operator button and closes the dialog.
 */
public abstract class OperatorClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;
    public final String code;
    public final int image;

    public OperatorClickListener(HomeFragment fragment, Dialog dialog, String code, int image) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.code = code;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        fragment.operatorCode = code;
        fragment.operatorButton.setImageResource(image);
        dialog.dismiss();
    }
}
