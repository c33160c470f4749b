/*
 * Tests mobile recharge from the home fragment. It covers operator detection and choice, postpaid,
 * the PIN dialog, and the balance and history the backend records. It also covers each check on
 * the number and amount made before the PIN dialog opens.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.calvirel.reseller.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import app.telecom.api.TelecomApi;
import app.telecom.model.AppController;
import app.telecom.model.HistoryItem;

public class RechargeTest extends AppTest {

    @Test
    public void rechargeWithPinReachesBackend() throws IOException {
        MainActivity main = login("rahim", "pass123");
        HomeFragment home = (HomeFragment) shown(main);
        type(main, R.id.phonenumberrecharge, "01812345678");
        // Typing 01812345678 sets the operator code to RB.
        assertEquals("RB", home.operatorCode);
        click(main, R.id.operatorbutton);
        Dialog operators = ShadowDialog.getLatestDialog();
        // The operator dialog's BL button overrides the detected code and closes the dialog.
        click(operators, R.id.blbtn);
        assertEquals("BL", home.operatorCode);
        assertFalse(operators.isShowing());
        // Postpaid appears as type 2 in the history checked below.
        click(main, R.id.postpaid);
        type(main, R.id.Ammount, "150");
        click(main, R.id.rehcargebutton);

        Dialog pin = ShadowDialog.getLatestDialog();
        click(pin, R.id.buttonpin);
        awaitToast("Enter PIN!!");
        type(pin, R.id.pinbox, "9999");
        click(pin, R.id.buttonpin);
        awaitToast("PIN Miss Matched!!");
        type(pin, R.id.pinbox, "1234");
        click(pin, R.id.buttonpin);
        // 5000.00 minus 150 gives 4850.00.
        assertEquals("Recharge of 150.00 to 01812345678 successful. New balance: 4850.00", message(awaitAlert("Recharge")));

        TelecomApi api = AppController.getMyinstance().getService();
        assertEquals("4850.00", api.login("rahim", "pass123", "0", "", "").execute().body().getBalance());
        // Today's history holds exactly this one recharge.
        List<HistoryItem> today = api.getAllHistory("rahim", "pass123", LocalDate.now().toString(), "", "").execute().body();
        assertEquals(1, today.size());
        assertEquals("01812345678 BL 2", today.get(0).number + " " + today.get(0).operator + " " + today.get(0).type);
    }

    @Test
    public void numberAndAmountAreChecked() {
        MainActivity main = login("rahim", "pass123");
        click(main, R.id.rehcargebutton);
        awaitToast("Please Insert number and amount");
        type(main, R.id.Ammount, "50");
        // Ten digits is not accepted as a number.
        type(main, R.id.phonenumberrecharge, "0171100000");
        click(main, R.id.rehcargebutton);
        awaitToast("Enter A valid Number");
        // The link fills in the reseller's own mobile number.
        click(main, R.id.setmynumbertext_view);
        assertEquals("01711000001", ((TextView) find(main, R.id.phonenumberrecharge)).getText().toString());
        // 5001 is more than the 5000.00 balance.
        type(main, R.id.Ammount, "5001");
        click(main, R.id.rehcargebutton);
        awaitToast("Insufficient Amount.");
        // 8 is below the minimum of 9.
        type(main, R.id.Ammount, "8");
        click(main, R.id.rehcargebutton);
        awaitToast("Min BDT 9 and MAX BDT 50000");
        // A decimal amount is refused.
        type(main, R.id.Ammount, "10.5");
        click(main, R.id.rehcargebutton);
        awaitToast("Enter A valid Amount");
        int dialogs = ShadowDialog.getShownDialogs().size();
        // 9 passes every check, so exactly one dialog opens, and it holds the PIN box.
        type(main, R.id.Ammount, "9");
        click(main, R.id.rehcargebutton);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pinbox) != null);
    }
}
