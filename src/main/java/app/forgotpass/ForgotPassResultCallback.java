package app.forgotpass;

import android.view.View;
import android.widget.Toast;

import com.calvirel.reseller.ui.forgotpass.ForgotPassword;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * The answer to the new password: on success the stored request is cleared and the screen closes.
 */
public class ForgotPassResultCallback implements Callback<ResponseBody> {
    public final ForgotPassword activity;

    public ForgotPassResultCallback(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        activity.progressBar.setVisibility(View.GONE);
        try {
            if (response.isSuccessful()) {
                activity.prefsStore.DeleteAllData();
                Toast.makeText(activity, response.body().string(), Toast.LENGTH_SHORT).show();
                activity.finish();
            } else Toast.makeText(activity, response.errorBody().string(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Failed: " + throwable, Toast.LENGTH_SHORT).show();
    }
}
