package app.forgotpass;

import android.widget.Toast;

import com.calvirel.reseller.ui.forgotpass.ForgotPassword;

/**
 * The answer to the new password: on success the stored request is cleared and the screen closes.
 */
public class ForgotPassResultCallback extends ForgotPassCallback {

    public ForgotPassResultCallback(ForgotPassword activity) {
        super(activity, null);
    }

    @Override
    public void succeeded(String answer) {
        activity.prefsStore.DeleteAllData();
        Toast.makeText(activity, answer, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
