package app.offers;

import android.widget.Toast;

import app.telecom.model.SimOffer;

import i.y;

import java.util.List;

public class OffersCallback implements i.f_2<List<SimOffer>> {
    public final OffersFragment fragment;

    public OffersCallback(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(i.d_2<List<SimOffer>> call, y<List<SimOffer>> response) {
        if(!response.a()) {
            Toast.makeText(fragment.g(), "Server Problem!!", Toast.LENGTH_SHORT).show();
            return;
        }

        if(response.b != null) {
            fragment.offers = response.b;

            fragment.adapter = new OfferAdapter(fragment.offers, fragment.listener);
            fragment.offersList.setAdapter(fragment.adapter);
            fragment.adapter.e.b();
        } else Toast.makeText(fragment.g(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(i.d_2<List<SimOffer>> call, Throwable throwable) {
        Toast.makeText(fragment.g(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
    }
}
