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
 * The answer to the reset request. A refusal or a failure is told in a Toast.
 */
public class ForgotPassCallback implements Callback<ResponseBody> {
    public final ForgotPassword activity;
    public final String username;

    public ForgotPassCallback(ForgotPassword activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        activity.progressBar.setVisibility(View.GONE);
        try {
            if (response.isSuccessful()) succeeded(response.body().string());
            else Toast.makeText(activity, response.errorBody().string(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    /**
     * Stores the request, so the reset step survives a restart, and turns the screen to it.
     */
    public void succeeded(String answer) {
        activity.prefsStore.setstring("REQUESTED_USERNAME", username);
        activity.prefsStore.setboolean("IS_REQUESTED", true);
        activity.isRequested = true;
        activity.showResetFields();
        Toast.makeText(activity, answer, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Failed: " + throwable, Toast.LENGTH_SHORT).show();
    }
}
