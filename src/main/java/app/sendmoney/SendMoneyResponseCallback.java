/*
 * Reports the outcome of a money transfer. An error status shows a toast with the HTTP code, and a
 * success shows the raw response text through DialogUtil with the title "Response ". A failure to
 * read the body is passed to onFailure, which toasts the exception text.
 */
package app.sendmoney;

import android.widget.Toast;

import app.telecom.model.DialogUtil;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class SendMoneyResponseCallback implements Callback<ResponseBody> {
    public final SendMoneyFragment fragment;

    public SendMoneyResponseCallback(SendMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        if(!response.isSuccessful()) Toast.makeText(fragment.getActivity(), "Response Failed Code:"+response.code(), Toast.LENGTH_SHORT).show();
        else {
            try {
                // An OkHttp response body can be read only once, so its text is kept in result.
                String result = response.body().string();
                DialogUtil.msg(fragment.getActivity(), result, "Response ");
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(fragment.getActivity(), "Failed: "+throwable.toString(), Toast.LENGTH_SHORT).show();
    }
}
