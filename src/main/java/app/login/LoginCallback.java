/*
 * First step of a two-call login. A usable answer is stored as the logged-in reseller, and only
 * then is the notice requested; NoticeCallback then opens the home screen.
 */
package app.login;

import android.widget.Toast;

import com.calvirel.reseller.ui.login.Login;

import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login answer: the record becomes the logged-in reseller, then the notice is fetched.
 */
public class LoginCallback implements Callback<CommonResponse> {
    public final Login activity;

    public LoginCallback(Login activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // A non-2xx status and an empty body both count as a failed login, and nothing is stored.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(activity, "Login Failed!", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is set before the notice call, so the reseller is in place before NoticeCallback
        // starts MainActivity.
        CommonResponse.setInstance(response.body());
        AppController.getMyinstance().getService()
                .getNotice("YOUR_API_KEY", activity.getPackageName())
                .enqueue(new NoticeCallback(activity));
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable throwable) {
        // Network and parse errors land here, and the login screen stays open.
        Toast.makeText(activity, "Failed: " + throwable, Toast.LENGTH_SHORT).show();
    }
}
