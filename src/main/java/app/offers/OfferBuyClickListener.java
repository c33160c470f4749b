/*
 * Handles the submit button of the offer purchase dialog. It checks that a number and a PIN were
 * entered and compares the PIN with the logged-in user's stored PIN. If they match, it sends a
 * recharge request for the chosen offer through the app's service, and OfferBuyResponseCallback
 * handles the result.
 */
package app.offers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.telecom.model.AppController;
import app.telecom.model.SimOffer;

public class OfferBuyClickListener implements View.OnClickListener {
    public final EditText
            numberInput,
            pinInput;
    public final Dialog dialog;
    public final SimOffer offer;
    public final OffersFragment fragment;

    public OfferBuyClickListener(OffersFragment fragment, EditText numberInput, EditText pinInput, SimOffer offer, Dialog dialog) {
        this.fragment = fragment;
        this.numberInput = numberInput;
        this.pinInput = pinInput;
        this.offer = offer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(numberInput.getText().toString().equals("")) Toast.makeText(fragment.getActivity(), "Enter Number !!", Toast.LENGTH_SHORT).show();
        else {
            if(pinInput.getText().toString().equals("")) Toast.makeText(fragment.getActivity(), "Enter PIN!!", Toast.LENGTH_SHORT).show();
            else {
                // The PIN is compared on the device with the user object held by the fragment; on
                // a mismatch the dialog stays open so the user can retry.
                if(pinInput.getText().toString().equals(fragment.user.getDe_pin())) {
                    String number = numberInput.getText().toString();
                    fragment.appController.getService()
                            .rechargeSimOffer(
                                    offer.getId(),
                                    number,
                                    fragment.user.getUsername(),
                                    fragment.user.getPassword(),
                                    "API_KEY_PLACEHOLDER",
                                    AppController.getMyinstance().getPackageName()
                            )
                            .enqueue(new OfferBuyResponseCallback(fragment));
                    // The dialog closes as soon as the request is queued, before any reply
                    // arrives.
                    dialog.dismiss();
                } else Toast.makeText(fragment.getActivity(), "PIN Miss Matched!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
