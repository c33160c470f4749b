/*
 * Tests buying a SIM offer from the home screen's SimOffer list. Offers appear in a RecyclerView,
 * and tapping one opens a buy dialog with the cost, a number field and a PIN field. Further checks
 * cover low balance, empty fields and a wrong PIN.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.telecom.model.AppController;

public class OffersTest extends AppTest {

    /** Opens the offers of the operator at that place of the home screen's list, once they are shown. */
    private static RecyclerView offers(MainActivity main, int operator, int count) {
        // Picks the operator by list index, then waits until the RecyclerView has exactly count
        // children.
        click(main, R.id.SimOffer);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(operator);
        RecyclerView list = (RecyclerView) find(main, R.id.historyrecycler);
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    private static Dialog pick(RecyclerView list, int index) {
        // If the tap opens no dialog, the latest dialog returned is an older one.
        list.getChildAt(index).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyingAnOfferReachesBackend() throws Exception {
        MainActivity main = login("rahim", "pass123");
        // Operator 1 lists two offers; the second costs 49.00.
        RecyclerView list = offers(main, 1, 2);
        View second = list.getChildAt(1);
        assertEquals("GP 1GB 3 Days", ((TextView) second.findViewById(R.id.offer_text_details)).getText().toString());
        assertEquals("49.00TK", ((TextView) second.findViewById(R.id.offer_amount_text)).getText().toString());
        Dialog buy = pick(list, 1);
        assertEquals("Offer Cost : 49.00 TK", ((TextView) find(buy, R.id.textView2)).getText().toString());
        type(buy, R.id.numberoremail, "01799999999");
        type(buy, R.id.offerpin, "1234");
        click(buy, R.id.submitpinid);
        // rahim's 5000.00 minus 49.00 gives 4951.00, which a fresh login call then confirms.
        assertEquals("Offer GP 1GB 3 Days sent to 01799999999. New balance: 4951.00", message(awaitAlert("ATTENTION!!!")));
        assertEquals("4951.00", AppController.getMyinstance().getService()
                .login("rahim", "pass123", "0", "", "").execute().body().getBalance());
    }

    @Test
    public void balanceNumberAndPinAreChecked() {
        MainActivity main = login("karim", "pass456");
        RecyclerView list = offers(main, 3, 2);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The second offer of operator 3 costs more than karim's 100.00, so only a toast appears.
        pick(list, 1);
        awaitToast("Balance Low!!!");
        // The dialog count is unchanged, showing that no buy dialog opened.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Dialog buy = pick(list, 0);
        click(buy, R.id.submitpinid);
        awaitToast("Enter Number !!");
        type(buy, R.id.numberoremail, "01799999999");
        click(buy, R.id.submitpinid);
        awaitToast("Enter PIN!!");
        type(buy, R.id.offerpin, "1234");
        // 1234 is not karim's PIN, so the offer is refused.
        click(buy, R.id.submitpinid);
        awaitToast("PIN Miss Matched!!");
    }
}
