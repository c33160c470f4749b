/*
 * Dialog button that finishes the fragment's host activity, whichever button index was pressed.
 * The dialog itself is not dismissed here.
 */
package app.home.listeners;

import android.content.DialogInterface;

import com.calvirel.reseller.ui.home.HomeFragment;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public ExitClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
