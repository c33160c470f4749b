/*
 * Acts on a pick in the bill-pay list by the picked entry's label. The label is looked up by its
 * index in list, so list must follow the order the dialog shows.
 */
package app.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.calvirel.reseller.ui.History.History;
import com.calvirel.reseller.ui.home.HomeFragment;

import app.telecom.model.AppController;

import java.util.List;

/**
 * "Billpay History" opens the bill history; "New Billpay" has no screen here and closes the dialog.
 */
public class BillpayOptionListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final List<String> list;

    public BillpayOptionListener(HomeFragment fragment, List<String> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matching is on the exact label text, and any other label falls through to dismiss.
        if (list.get(which).equals("Billpay History")) {
            // The id is set before History starts, so the value is already in place when that
            // screen opens.
            AppController.getMyinstance().setHistoryid(2);
            fragment.startActivity(new Intent(fragment.getActivity(), History.class));
        } else dialog.dismiss();
    }
}
