package app.offers;

import android.app.AlertDialog;
import android.widget.Toast;

import g.j0;

import i.y;

import java.io.IOException;

public class OfferBuyResponseCallback implements i.f_2<j0> {
    public final OffersFragment fragment;

    public OfferBuyResponseCallback(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(i.d_2<j0> call, y<j0> response) {
        if(!response.a()) Toast.makeText(fragment.g(), "Request Failed", Toast.LENGTH_SHORT).show();
        else {
            try {
                String result = response.b.o();

                new AlertDialog.Builder(fragment.g()).setTitle("ATTENTION!!!").setMessage(result).setCancelable(true)
                        .setPositiveButton("OK", new DialogDismissListener(fragment)).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(i.d_2<j0> call, Throwable throwable) {
        Toast.makeText(fragment.g(), throwable.toString(), Toast.LENGTH_SHORT).show();
    }
}
