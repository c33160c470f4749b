/*
 * Second step of login, after LoginCallback has stored the reseller. A usable notice replaces the
 * app's config, then MainActivity starts and the login screen closes.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import com.calvirel.reseller.MainActivity;
import com.calvirel.reseller.ui.login.Login;

import app.telecom.model.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The notice answer, after login: it becomes the app's config and the home screen starts.
 */
public class NoticeCallback implements Callback<AppConfig> {
    public final Login activity;

    public NoticeCallback(Login activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        // A failed or empty notice stops the login here: the reseller stays stored, but the home
        // screen does not open.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(activity, "Server Problem!!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppConfig.setInstance(response.body());
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after the start takes the login screen off the back stack, so Back from home
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable throwable) {
        Toast.makeText(activity, "Failed: " + throwable, Toast.LENGTH_SHORT).show();
    }
}
