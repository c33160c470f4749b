/*
 * Handles the reply to a reseller lookup by number. In every case it hides the progress bar. On
 * success with a body, it reveals the result card, loads the reseller's profile image and fills in
 * name, type, balances and phone. It also records the reseller's mobile as the fragment's selected
 * number, which lets the send button open the transfer dialog.
 */
package app.sendmoney;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.calvirel.reseller.R;

import app.telecom.model.CommonResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import retrofit2.Response;

public class ResellerSearchCallback implements retrofit2.Callback<CommonResponse> {
    public final SendMoneyFragment fragment;

    public ResellerSearchCallback(SendMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<CommonResponse> call, Response<CommonResponse> response) {
        fragment.progressBar.setVisibility(View.GONE);
        if(!response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Server Error: code " + response.code(),Toast.LENGTH_SHORT).show();
            return;
        }

        Log.e("Fragment_sendmoney", "onResponse: " + response.body());
        CommonResponse reseller = response.body();
        // A successful status with no body leaves the card hidden, since the search hid it before
        // making the request.
        if (reseller != null) {
            fragment.resultCard.setVisibility(View.VISIBLE);
            // The image address is the string resource followed directly by the reseller id.
            String imageLink = fragment.getResources().getString(R.string.profileimagelink) + reseller.getId();

            // Image request manager bound to the fragment
            Glide.with(fragment).load(imageLink).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.logo_person).into(fragment.resellerImage);

            // This is the only place in these files where selectedNumber is set, so sending stays
            // inactive until a search returns a reseller.
            fragment.selectedNumber = reseller.getMobile();
            fragment.resellerNameView.setText("Name: " + reseller.getName() + ", " + reseller.getCustype());
            fragment.balanceView.setText("Balance: " + reseller.getBalance() + " TK");
            fragment.bankBalanceView.setText("Bank Balance:  " + reseller.getBank_balance());
            fragment.phoneView.setText("Phone: " + reseller.getMobile());
        }

    }

    @Override
    public void onFailure(retrofit2.Call<CommonResponse> call, Throwable throwable) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), "Error: No Reseller Found!", Toast.LENGTH_SHORT).show();
    }
}
