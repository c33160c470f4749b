/*
 * Shows a list of SIM offers as grid cells and starts a purchase when one is tapped. Each cell
 * shows the offer text, its price, and its commission and cashback. A tap compares the price with
 * the logged-in user's balance. If the user can afford it, a dialog collects a number and PIN, and
 * its submit button hands off to OfferBuyClickListener. The adapter reads the offers list
 * directly, so that list must match the positions RecyclerView asks for.
 */
package app.offers;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.reseller.R;

import app.telecom.api.Tagged;

import app.telecom.model.SimOffer;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter {
    public List<SimOffer> offers;
    /**
     * Passed to every view holder; on tap it is cast to OffersFragment, so it must be one.
     */
    public Tagged listener;

    public OfferAdapter(List<SimOffer> offers, Tagged listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item, parent, false);
        return new OfferViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder viewHolder = (OfferViewHolder) holder;

        SimOffer offer = offers.get(position);
        viewHolder.offerText.setText(offer.getOffer());
        // The amount string is shown as it is with a TK suffix, so "50" becomes "50TK".
        viewHolder.amountText.setText(offer.getAmount() + "TK");
        viewHolder.commissionText.setText("Commission: " + offer.getCommission() + " TK\nCashback: " + offer.getCashback() + " TK");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        if(offers != null && !offers.isEmpty()) return offers.size();
        else return 0;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView
                offerText,
                amountText,
                commissionText;

        public Tagged listener;

        public OfferViewHolder(View itemView, Tagged listener) {
            super(itemView);

            offerText = itemView.findViewById(R.id.offer_text_details);
            amountText = itemView.findViewById(R.id.offer_amount_text);
            commissionText = itemView.findViewById(R.id.offer_commision_text);

            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            SimOffer offer = offers.get(getAdapterPosition());
            OffersFragment fragment = (OffersFragment) listener;
            // Price and balance are strings parsed as doubles. With amount "50" and balance
            // "40.5", 50 > 40.5, so only the toast is shown. Equal values pass, so a balance
            // exactly matching the price can buy.
            if (Double.parseDouble(offer.getAmount()) > Double.parseDouble(fragment.user.getBalance())) {
                Toast.makeText(fragment.getActivity(), "Balance Low!!!", Toast.LENGTH_SHORT).show();
            } else {
                Dialog dialog = new Dialog(fragment.getActivity());
                dialog.setContentView(R.layout.simofferdialog);
                EditText numberInput = dialog.findViewById(R.id.numberoremail);
                ((TextView) dialog.findViewById(R.id.textView2)).setText("Offer Cost : " + offer.getAmount() + " TK");
                EditText pinInput = dialog.findViewById(R.id.offerpin);
                ((Button) dialog.findViewById(R.id.submitpinid))
                        .setOnClickListener(new OfferBuyClickListener(fragment, numberInput, pinInput, offer, dialog));
                dialog.show();
            }
        }
    }
}
