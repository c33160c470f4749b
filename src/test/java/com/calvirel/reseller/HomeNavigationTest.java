/*
 * Tests the home screen's cards. Each card opens its fragment in main_container. The list cards
 * show item dialogs whose picks either close the dialog, open History with a kind id, or open the
 * offers for an operator.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.calvirel.reseller.ui.History.History;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.moneyexchange.MoneyExchangeFragment;
import app.notice.SpecialNoticeFragment;
import app.offers.OffersFragment;
import app.recharge.RechargeFragment;
import app.sendmoney.SendMoneyFragment;
import app.telecom.model.AppController;

public class HomeNavigationTest extends AppTest {

    @Test
    public void cardsOpenTheirScreens() {
        // Logs in once, so the session record exists for the MainActivities built next without an
        // intent.
        login("rahim", "pass123");
        for (int card : new int[] {R.id.Bkash, R.id.Rocket, R.id.Nagad, R.id.recharge}) {
            // A new MainActivity for each card starts from HomeFragment again.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(main, card);
            assertTrue(shown(main) instanceof RechargeFragment);
        }
        Object[][] cards = {{R.id.MoneyExchange, MoneyExchangeFragment.class},
                {R.id.SendMoney, SendMoneyFragment.class}, {R.id.SpecialNotice, SpecialNoticeFragment.class}};
        for (Object[] card : cards) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(main, (Integer) card[0]);
            assertEquals(card[1], shown(main).getClass());
        }
    }

    @Test
    public void listsLeadToOffersHistoryAndClose() {
        MainActivity main = login("rahim", "pass123");
        click(main, R.id.AddMoney);
        AlertDialog addMoney = ShadowAlertDialog.getLatestAlertDialog();
        // Add Money offers two items; picking the first just closes the dialog.
        assertEquals(2, shadowOf(addMoney).getItems().length);
        shadowOf(addMoney).clickOnItem(0);
        assertFalse(addMoney.isShowing());

        click(main, R.id.BIllpay);
        // Bill Pay's second item opens History with id 2, the "Bill History" kind.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(History.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(2, AppController.getMyinstance().getHistoryid());

        click(main, R.id.SimOffer);
        // Picking SimOffer item 3 stores "Robi" as the operator and shows OffersFragment.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertTrue(shown(main) instanceof OffersFragment);
        assertEquals("Robi", AppController.getMyinstance().getSimoffer_opcode());
    }
}
