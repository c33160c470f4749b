/*
 * Drives the reseller app through helpers inherited from AppTest, checking a successful login,
 * refused logins on the login screen, and the shape of the profile-picture upload request. The
 * first two tests work on launched activities and then wait for the toasts, alerts or started
 * intents that follow. The third builds the upload call from AppController's service and only
 * inspects its OkHttp request, never executing it.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calvirel.reseller.ui.forgotpass.ForgotPassword;
import com.calvirel.reseller.ui.home.HomeFragment;
import com.calvirel.reseller.ui.login.Login;

import org.junit.Test;

import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class StartTest extends AppTest {

    @Test
    public void loginFetchesNoticeAndShowsHome() {
        MainActivity main = login("rahim", "pass123");
        assertEquals("5000.00", CommonResponse.getInstance().getBalance());
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("Server maintenance on Friday 02:00-04:00, recharges may be delayed.",
                ((TextView) find(main, R.id.noticeRunning)).getText().toString());
        // The welcome text is expected in a separate alert titled "NOTICE !!!", not in the
        // noticeRunning view.
        assertEquals("Welcome to the reseller app. Bank transfers are credited within one working day.",
                message(awaitAlert("NOTICE !!!")));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // Only the username is typed before the first click, so the missing password alone must
        // trigger the "insert all" toast.
        Login login = launcher();
        type(login, R.id.login_username, "rahim");
        click(login, R.id.login_button);
        awaitToast("Please Insert All Input!");
        type(login, R.id.login_password, "wrong");
        click(login, R.id.login_button);
        awaitToast("Login Failed!");
        click(login, R.id.login_forgot);
        assertEquals(ForgotPassword.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void profilePictureUploadFormsAMultipartRequest() {
        MediaType text = MediaType.get("text/plain");
        Request request = AppController.getMyinstance().getService().uploadProfilePic(
                MultipartBody.Part.createFormData("picture", "me.png", RequestBody.create(MediaType.get("image/png"), new byte[]{1})),
                RequestBody.create(text, "rahim"), RequestBody.create(text, "pass123"), "", "").request();
        assertTrue(request.body() instanceof MultipartBody);
        // Five arguments go in (the file part, two text bodies and two empty strings), and exactly
        // five parts are expected.
        assertEquals(5, ((MultipartBody) request.body()).size());
    }
}
