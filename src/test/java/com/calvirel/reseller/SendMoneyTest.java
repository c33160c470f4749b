/*
 * Tests sending balance to another reseller. Searching by number shows the found reseller's card.
 * The send dialog then transfers an amount of the kind chosen in the spinner, balance or bank
 * balance, once the PIN is given. Further checks cover the search and dialog input errors.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;

public class SendMoneyTest extends AppTest {

    private static MainActivity sendMoneyScreen(String username, String password) {
        MainActivity main = login(username, password);
        click(main, R.id.SendMoney);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) find(main, id)).getText().toString();
    }

    /**
     * Reads balances fresh from the backend through a direct login call.
     */
    private static CommonResponse reseller(String username, String password) throws Exception {
        return AppController.getMyinstance().getService().login(username, password, "0", "", "").execute().body();
    }

    @Test
    public void foundResellerGetsBothKindsOfTransfer() throws Exception {
        MainActivity main = sendMoneyScreen("rahim", "pass123");
        type(main, R.id.reseller_searchbar, "01811000002");
        click(main, R.id.searchButtonSendmoney);
        // The card becomes visible only after the search answer arrives.
        waitFor(() -> find(main, R.id.cardviewSendmoeny).getVisibility() == View.VISIBLE);
        assertEquals("Name: Karim Uddin, Reseller", text(main, R.id.sendmoney_resellername));
        assertEquals("Balance: 100.00 TK", text(main, R.id.sendmoney_balance));
        assertEquals("Bank Balance:  50.00", text(main, R.id.sendmoney_bankbalance));
        assertEquals("Phone: 01811000002", text(main, R.id.resellerPhone_sendmoney));

        // Position 0 draws on rahim's balance (5000.00 to 4960.00); position 1 draws on his bank
        // balance (2000.00 to 1960.00).
        String[] answers = {"Sent 40.00 to Karim Uddin (01811000002). New balance: 4960.00",
                "Sent 40.00 to Karim Uddin (01811000002). New bank balance: 1960.00"};
        for (int type = 0; type < 2; type++) {
            click(main, R.id.sendmoney_button);
            Dialog send = ShadowDialog.getLatestDialog();
            assertEquals("Number: 01811000002", ((TextView) find(send, R.id.smdialog_numberview)).getText().toString());
            ((Spinner) find(send, R.id.smdialog_spinner)).setSelection(type);
            type(send, R.id.smdialogamount, "40");
            type(send, R.id.smdialog_pintext, "1234");
            click(send, R.id.smdialog_sendbutton);
            awaitMessage(answers[type]);
        }
        CommonResponse karim = reseller("karim", "pass456");
        // karim ends with 100.00 plus 40 and 50.00 plus 40.
        assertEquals("140.00 90.00", karim.getBalance() + " " + karim.getBank_balance());
    }

    @Test
    public void searchAndSendInputsAreChecked() throws Exception {
        MainActivity main = sendMoneyScreen("rahim", "pass123");
        click(main, R.id.searchButtonSendmoney);
        awaitToast("Please Insert A Number !");
        // Ten digits is refused.
        type(main, R.id.reseller_searchbar, "0181100000");
        click(main, R.id.searchButtonSendmoney);
        awaitToast("Number Must Be Greater than 11 Digit");
        type(main, R.id.reseller_searchbar, "01999999999");
        click(main, R.id.searchButtonSendmoney);
        // An unknown number gives a toast, and the card stays hidden.
        awaitToast("Error: No Reseller Found!");
        assertEquals(View.GONE, find(main, R.id.cardviewSendmoeny).getVisibility());

        type(main, R.id.reseller_searchbar, "01811000002");
        click(main, R.id.searchButtonSendmoney);
        waitFor(() -> find(main, R.id.cardviewSendmoeny).getVisibility() == View.VISIBLE);
        click(main, R.id.sendmoney_button);
        Dialog send = ShadowDialog.getLatestDialog();
        type(send, R.id.smdialogamount, "40");
        // An empty PIN is refused.
        click(send, R.id.smdialog_sendbutton);
        awaitToast("Enter All Inputs");
        type(send, R.id.smdialog_pintext, "9999");
        click(send, R.id.smdialog_sendbutton);
        // A wrong PIN stops the send, so karim's balance stays at 100.00.
        awaitToast("Your Pin Mismatch");
        assertEquals("100.00", reseller("karim", "pass456").getBalance());
    }
}
