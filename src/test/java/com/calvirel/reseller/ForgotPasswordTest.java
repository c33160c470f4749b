/*
 * Tests the two-step reset. The first step takes a username and number, sends an OTP and stores
 * the username in PrefsStore. Opening the screen again shows the reset step, which takes the new
 * password twice, the OTP and a new PIN. Further checks cover each step's input errors and show
 * that cancel returns the screen to the first step.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvirel.reseller.ui.forgotpass.ForgotPassword;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.PrefsStore;

public class ForgotPasswordTest extends AppTest {

    /**
     * Each call opens a new ForgotPassword from a new launcher, so the new screen shows whichever
     * step the earlier requests left behind.
     */
    private static ForgotPassword fromLauncher() {
        android.app.Activity login = launcher();
        click(login, R.id.login_forgot);
        return Robolectric.buildActivity(ForgotPassword.class, nextStarted(login)).setup().get();
    }

    private static void submit(ForgotPassword screen, String... texts) {
        int[] fields = {R.id.forgot_text_username, R.id.forgot_text_number, R.id.forgot_text_pin, R.id.forgot_text_newpin};
        // Only as many fields are filled as there are texts, in order: two texts fill the username
        // and number and leave the PIN fields untouched.
        for (int i = 0; i < texts.length; i++) type(screen, fields[i], texts[i]);
        click(screen, R.id.forgot_button_forgotpass);
    }

    @Test
    public void otpResetsPasswordAndPin() {
        ForgotPassword request = fromLauncher();
        submit(request, "rahim", "01711000001");
        awaitToast("OTP sent to 01711000001");
        assertEquals(View.VISIBLE, request.pinEdit.getVisibility());
        assertEquals("rahim", PrefsStore.getInstance(request).getstring("REQUESTED_USERNAME"));

        ForgotPassword reset = fromLauncher();
        assertTrue(reset.isRequested);
        assertEquals("New Password", reset.usernameEdit.getHint().toString());
        // On the reset step the first two fields take the new password and its repeat; the OTP is
        // the one the backend issued for rahim.
        submit(reset, "newpass", "newpass", backend.otp("rahim"), "5678");
        awaitToast("Password changed");
        assertTrue(reset.isFinishing());
        assertEquals("", PrefsStore.getInstance(reset).getstring("REQUESTED_USERNAME"));
        // Logging in with the new password proves it was saved, and the login record carries the
        // new PIN 5678.
        login("rahim", "newpass");
        assertEquals("5678", app.telecom.model.CommonResponse.getInstance().getDe_pin());
    }

    @Test
    public void eachStepChecksItsInputs() {
        ForgotPassword screen = fromLauncher();
        submit(screen, "rahim");
        awaitToast("Please Insert All Input!");
        submit(screen, "rahim", "01800000000");
        awaitToast("No account with that username and number");
        submit(screen, "rahim", "01711000001");
        awaitToast("OTP sent to 01711000001");
        // "123456" is never checked here, because the password mismatch is reported before the OTP
        // is looked at.
        submit(screen, "newpass", "other", "123456", "5678");
        awaitToast("Please Insert Same Password!");
        submit(screen, "newpass", "newpass", "", "5678");
        awaitToast("Please Insert All Input!");
        // "0" is refused by the backend as an OTP, giving "Invalid OTP".
        submit(screen, "newpass", "newpass", "0", "5678");
        awaitToast("Invalid OTP");
        // Cancel hides the PIN field, restores the username hint and clears the request, so a
        // fresh screen opens on the first step.
        click(screen, R.id.forgot_text_cancell);
        assertEquals(View.GONE, screen.pinEdit.getVisibility());
        assertEquals("username", screen.usernameEdit.getHint().toString());
        assertTrue(!fromLauncher().isRequested);
    }
}
