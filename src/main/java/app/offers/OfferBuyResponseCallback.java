/*
 * Reports the outcome of an offer recharge request. A non-success HTTP status gives a short toast,
 * while a success shows the raw response body text in a cancelable alert with an OK button.
 */
package app.offers;

import android.app.AlertDialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Response;

import java.io.IOException;

public class OfferBuyResponseCallback implements retrofit2.Callback<ResponseBody> {
    public final OffersFragment fragment;

    public OfferBuyResponseCallback(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        if(!response.isSuccessful()) Toast.makeText(fragment.getActivity(), "Request Failed", Toast.LENGTH_SHORT).show();
        else {
            try {
                String result = response.body().string();

                new AlertDialog.Builder(fragment.getActivity()).setTitle("ATTENTION!!!").setMessage(result).setCancelable(true)
                        .setPositiveButton("OK", new DialogDismissListener(fragment)).show();
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(fragment.getActivity(), throwable.toString(), Toast.LENGTH_SHORT).show();
    }
}
