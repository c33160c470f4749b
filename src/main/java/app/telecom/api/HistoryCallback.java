/*
 * Has one method for each kind of history list; callbacks such as BankCallback call one of them
 * with the answer's list. Answers from both PaymentCallback and PaymentReceivedCallback arrive
 * through showPayments, so an implementation can't tell the two apart.
 */
package app.telecom.api;

import app.telecom.model.BankHistory;
import app.telecom.model.BillHistory;
import app.telecom.model.CardHistory;
import app.telecom.model.HistoryItem;
import app.telecom.model.Payment;
import app.telecom.model.PendingRequest;
import app.telecom.model.Rate;
import app.telecom.model.SmsHistory;

import java.util.List;

/**
 * The screen that shows history lists. A list is null when the request failed.
 */
public interface HistoryCallback {
    void showHistoryItems(List<HistoryItem> historyItems);

    void showCardHistories(List<CardHistory> cardHistories);

    void showBankHistories(List<BankHistory> bankHistories);

    void showBillHistories(List<BillHistory> billHistories);

    void showPendingRequests(List<PendingRequest> pendingRequests);

    void showPayments(List<Payment> payments);

    void showRates(List<Rate> rates);

    void showSmsHistories(List<SmsHistory> smsHistories);
}
