package app.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calvirel.reseller.ui.home.HomeFragment;

/**
 * Opens the app's page in the store.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public UpdateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The link's id is the running app's package name, so the link carries no fixed id.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
    }
}
