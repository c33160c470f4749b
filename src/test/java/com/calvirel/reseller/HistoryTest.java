/*
 * Tests the History screen for each of the nine kinds reached through MainActivity's menu. It
 * checks rahim's rows as the adapter formats them, the empty-list toasts for karim, the reload
 * button, and the date search of the recharge kind.
 */
package com.calvirel.reseller;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.calvirel.reseller.ui.History.History;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.telecom.model.AppController;

public class HistoryTest extends AppTest {

    /** Picks the history kind from the home screen's menu and waits for its answer. */
    private static History open(MainActivity main, int kind) {
        // The menu is filled on a PopupMenu's Menu and the handlers are called directly, since no
        // action bar click is simulated.
        Menu menu = new PopupMenu(main, main.getWindow().getDecorView()).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(kind));
        // History is built from the intent the menu handler started.
        History history = Robolectric.buildActivity(History.class, nextStarted(main)).setup().get();
        // The progress bar turning GONE marks the answer as handled.
        waitFor(() -> history.progressBar.getVisibility() == View.GONE);
        assertEquals(menu.findItem(kind).getTitle(), history.getTitle());
        return history;
    }

    private static String rows(History history) {
        // Joins rows with newlines so one string compares the whole list; with no rows the result
        // is "".
        return String.join("\n", history.adapter.rows);
    }

    @Test
    public void eachKindFromTheMenuListsItsRows() {
        MainActivity main = login("rahim", "pass123");
        // Row kind-1 holds the title and expected rows; Recharge History expects none because its
        // date defaults to today.
        String[][] kinds = {
                {"Card History", "Grameenphone | 100.00 TK | Success | 2026-11-06"},
                {"Bill History", "DESCO | 556677 | 820.00 TK | Paid | 2026-11-08"},
                {"Bank History", "Dutch-Bangla Bank | 1051100012345 | 1500.00 TK | Success | 2026-11-07"},
                {"Pendings", "01715555555 | 300.00 TK | bKash | 2026-11-21"},
                {"Recharge History", ""},
                {"Payment Recived", "1000.00 TK | Topup Transfer | Received from admin | 2026-11-01"},
                {"Payment History", "500.00 TK | Topup Transfer | Sent to karim (01811000002) | 2026-11-10"},
                {"My Rates", "Grameen Phone | 2.5%\nRobi | 2.8%"},
                {"SMS History", "01711000001 | Your recharge of 50.00 to 01712345678 was successful. | 2026-11-05"}};
        // Menu ids run from 1 to 9, matching HISTORY_TITLES index plus one.
        for (int kind = 1; kind <= 9; kind++) {
            History history = open(main, kind);
            assertEquals(kinds[kind - 1][0], history.getTitle().toString());
            assertEquals(kinds[kind - 1][1], rows(history));
        }
    }

    @Test
    public void emptyListsAreToldAndTheButtonReloads() throws Exception {
        MainActivity main = login("karim", "pass456");
        // null marks the two kinds with no toast to wait for, Payment Recived and My Rates.
        String[] empty = {"No History Found!!", "No History Found!!", "No Banks Record Found!!",
                "No Pending Request Found!!", "No History Found!!", null, "No Payments Found!!", null, "No SMS Found!!"};
        for (int kind = 1; kind <= 9; kind++) {
            if (empty[kind - 1] == null) continue;
            open(main, kind);
            awaitToast(empty[kind - 1]);
        }
        History recharges = open(main, 5);
        // The recharge is made synchronously through the service while the screen is open, so the
        // list is stale until reloaded.
        AppController.getMyinstance().getService()
                .flexiLoad("karim", "pass456", "01811111111", "20", "1", "RB", "", "").execute();
        // The floating button reloads the list, which then shows the recharge dated today.
        click(recharges, R.id.history_floating);
        waitFor(() -> recharges.adapter.rows.size() == 1);
        assertEquals("01811111111 | 20.00 TK | RB | Success | " + LocalDate.now(), rows(recharges));
    }

    @Test
    public void rechargeHistorySearchesTheTypedDate() {
        MainActivity main = login("rahim", "pass123");
        History history = open(main, 5);
        // The search field starts at today's date.
        assertEquals(LocalDate.now().toString(), history.searchEditText.getText().toString());
        type(history, R.id.history_search, "");
        click(history, R.id.search_historybutton);
        awaitToast("Enter A Date First!");
        // Digits without dashes are refused; only the YYYY-MM-DD form is accepted.
        type(history, R.id.history_search, "20261105");
        click(history, R.id.search_historybutton);
        awaitToast("Date Format YYYY-MM-DD");
        click(history, R.id.history_search);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 10 is November and the field reads 2026-11-05.
        picker.updateDate(2026, 10, 5);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2026-11-05", history.searchEditText.getText().toString());
        click(history, R.id.search_historybutton);
        // A loading toast appears first, then the two rows for that date.
        awaitToast("Loading All History");
        waitFor(() -> history.adapter.rows.size() == 2);
        assertEquals("01712345678 | 50.00 TK | GP | Success | 2026-11-05\n01812345678 | 100.00 TK | RB | Success | 2026-11-05",
                rows(history));
    }
}
