/*
 * Tests dialogs the home screen raises after login. One is an update prompt shown when the backend
 * reports another app version. The other case is karim's non-cancelable verification prompt, shown
 * along with a notice.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomePromptsTest extends AppTest {

    @Test
    public void otherVersionBlocksHomeWithUpdateAndExit() {
        // The backend now reports 2.0, which does not match the app's version.
        backend.setAppVersion("2.0");
        MainActivity main = login("rahim", "pass123");
        AlertDialog update = awaitAlert("UPDATE NEEDED!!");
        // The update alert is the only dialog shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        press(update, DialogInterface.BUTTON_POSITIVE);
        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.calvirel.reseller", store.getDataString());

        // A fresh MainActivity prompts again, and its negative button finishes the activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(awaitAlert("UPDATE NEEDED!!"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
    }

    @Test
    public void unverifiedNidIsPromptedAndNoticeShowsOnce() {
        login("karim", "pass456");
        AlertDialog notice = awaitAlert("NOTICE !!!");
        // The verify prompt is the first dialog shown, ahead of the notice.
        AlertDialog verify = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(shadowOf(verify).getMessage().toString().startsWith("Reseller "));
        assertFalse(shadowOf(verify).isCancelable());
        press(verify, DialogInterface.BUTTON_POSITIVE);
        assertFalse(verify.isShowing());

        press(notice, DialogInterface.BUTTON_POSITIVE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second MainActivity adds only one dialog, making three in all, so the notice does
        // not appear again.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}
