/*
 * Stores the picked entry's label as the SIM offer opcode, then loads OffersFragment into the
 * host. The host activity must be a MainActivity, or the cast throws.
 */
package app.home.listeners;

import android.content.DialogInterface;

import com.calvirel.reseller.MainActivity;
import com.calvirel.reseller.ui.home.HomeFragment;

import app.offers.OffersFragment;
import app.telecom.model.AppController;

import java.util.List;

/**
 * The picked operator's label becomes the SIM offer opcode, and its offers are shown.
 */
public class SimOfferPickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final List<String> list;

    public SimOfferPickListener(HomeFragment fragment, List<String> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The opcode is set before the fragment loads, so it is in place when OffersFragment
        // starts.
        AppController.getMyinstance().setSimoffer_opcode(list.get(which));
        ((MainActivity) fragment.hostActivity).loadFragment(new OffersFragment());
    }
}
