/*
 * Base class for the Robolectric UI tests. Each test gets its own ResellerBackend on port 8089.
 * The helpers drive screens by view id and idle the main looper, so that posted work has run
 * before views, toasts or dialogs are read. The waiting helpers poll with a ten-second limit and
 * fail the test when it passes. The class is abstract, so subclasses supply the test methods.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvirel.reseller.ui.login.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.ResellerBackend;

/**
 * Runs the app from its launcher against the backend stand-in, started fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced before each test, so no state carries over from one test to the next.
     */
    protected ResellerBackend backend;

    @Before
    public void startBackend() {
        // A fresh backend per test means data changed by one test, such as balances or OTPs,
        // starts over for the next.
        backend = ResellerBackend.start(8089);
    }

    @After
    public void stopBackend() {
        // @After runs even when the test fails, so the backend is always stopped before the next
        // one starts.
        backend.stop();
    }

    /** Runs the main looper, where the backend's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Deadline of 10 000 ms from now.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before checking, so a condition made true by pending work returns without any
            // sleep; the deadline is tested only after a failed check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A short pause lets background threads post their answers to the looper before
                // the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent nextStarted(Activity activity) {
        // One-slot array because the lambda cannot assign a local; getNextStartedActivity consumes
        // the intent, so the one that satisfied the check is kept.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static Login launcher() {
        // setup drives create, start, resume and visible, so the layout and click listeners exist
        // before typing or clicking.
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    /** Logs in through the launcher and starts the home screen it leads to. */
    protected static MainActivity login(String username, String password) {
        Login login = launcher();
        type(login, R.id.login_username, username);
        type(login, R.id.login_password, password);
        click(login, R.id.login_button);
        // Waits up to ten seconds for the login answer to start the next screen.
        Intent next = nextStarted(login);
        // MainActivity is built from the intent that Login started, since Robolectric does not
        // follow startActivity on its own.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    protected static void type(Object root, int id, String text) {
        ((TextView) find(root, id)).setText(text);
    }

    protected static void click(Object root, int id) {
        find(root, id).performClick();
        // Idles after the click, so the dialogs, toasts and fragment commits it posts are in place
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View find(Object root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // root may be an Activity, a Dialog or a View; anything else is cast to View and throws
        // ClassCastException.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof android.app.Dialog ? ((android.app.Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        // Fails the test at once when the id is not in that view tree.
        assertNotNull(view);
        return view;
    }

    protected static Fragment shown(MainActivity activity) {
        // Idle first so that a pending replace in main_container has been committed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    protected static String awaitToast(String text) {
        // Only the latest toast is compared, so an identical toast left by an earlier step already
        // satisfies this.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    protected static AlertDialog awaitAlert(String title) {
        // Only the latest alert counts; an older dialog with the same title does not.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void awaitMessage(String text) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
    }

    protected static void press(AlertDialog dialog, int which) {
        // which is one of the DialogInterface BUTTON_ constants.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
