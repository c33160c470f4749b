/*
 * Screen showing the SIM offers for the operator code stored in the app controller. When its view
 * is created, it sets up a two-column grid with an adapter over an initially empty list, then
 * requests the offers asynchronously. OffersCallback later swaps in the received list and a new
 * adapter. The fragment is also the listener handed to every offer cell, and the purchase classes
 * read its user and appController fields.
 */
package app.offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.reseller.R;

import app.telecom.api.Tagged;

import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;
import app.telecom.model.SimOffer;

import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends Fragment implements Tagged {
    public static final int RESULT_NONE = 0;

    public AppController appController;
    public View rootView;
    public CommonResponse user;
    public Tagged listener;

    public RecyclerView offersList;
    public OfferAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.history_frament, container, false);
        appController = AppController.getMyinstance();

        offersList = rootView.findViewById(R.id.historyrecycler);
        offersList.setHasFixedSize(true);
        listener = this;
        user = CommonResponse.getInstance();

        offersList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The offers field is initialised at its declaration, so it is still an empty list here
        // until the request answers.
        adapter = new OfferAdapter(offers, listener);
        offersList.setAdapter(adapter);


        // Get Offers
        String opCode = appController.getSimoffer_opcode();
        appController.getService()
                .getSimOffers(
                        opCode,
                        "API_KEY_PLACEHOLDER",
                        AppController.getMyinstance().getPackageName()
                ).enqueue(new OffersCallback(this));

        return rootView;
    }

    public List<SimOffer> offers = new ArrayList<>();
}
