/*
 * Receives the offer list for the fragment and installs it. A successful, non-null body replaces
 * the fragment's list and a fresh adapter is attached. An error status, a null body or a network
 * failure each end in a toast.
 */
package app.offers;

import android.widget.Toast;

import app.telecom.model.SimOffer;

import retrofit2.Response;

import java.util.List;

public class OffersCallback implements retrofit2.Callback<List<SimOffer>> {
    public final OffersFragment fragment;

    public OffersCallback(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<SimOffer>> call, Response<List<SimOffer>> response) {
        if(!response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Server Problem!!", Toast.LENGTH_SHORT).show();
            return;
        }

        if(response.body() != null) {
            fragment.offers = response.body();

            // A new adapter is built so that it holds the new list object, since the fragment's
            // earlier adapter still points to the previous list.
            fragment.adapter = new OfferAdapter(fragment.offers, fragment.listener);
            fragment.offersList.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
        } else Toast.makeText(fragment.getActivity(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(retrofit2.Call<List<SimOffer>> call, Throwable throwable) {
        Toast.makeText(fragment.getActivity(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
    }
}
