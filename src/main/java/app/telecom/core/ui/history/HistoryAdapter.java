/*
 * The constructor turns one history answer into text rows, which are then served to a RecyclerView
 * with one TextView each. Rows are fixed once built, so later changes to the source list don't
 * reach the adapter.
 */
package app.telecom.core.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirel.reseller.R;

import app.telecom.model.BankHistory;
import app.telecom.model.BillHistory;
import app.telecom.model.CardHistory;
import app.telecom.model.HistoryItem;
import app.telecom.model.Payment;
import app.telecom.model.PendingRequest;
import app.telecom.model.Rate;
import app.telecom.model.SmsHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of text for each history item. Each constructor takes one kind of list; the second
 * argument of the two-argument forms only picks the kind.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RowHolder> {
    public final List<String> rows = new ArrayList<>();

    /**
     * This list must be non-null, because only the three-list constructor skips null lists. An
     * amount of 50 shows as "50 TK".
     */
    public HistoryAdapter(List<HistoryItem> historyItems, boolean unused) {
        for (HistoryItem item : historyItems) add(item.number, item.amount + " TK", item.operator, item.status, item.date);
    }

    /**
     * Any of the three lists may be null and is then skipped. Rows come cards first, then banks,
     * then bills.
     */
    public HistoryAdapter(List<CardHistory> cards, List<BankHistory> banks, List<BillHistory> bills) {
        if (cards != null) for (CardHistory card : cards) add(card.operator, card.amount + " TK", card.status, card.date);
        if (banks != null) for (BankHistory bank : banks) add(bank.bank, bank.account, bank.amount + " TK", bank.status, bank.date);
        if (bills != null) for (BillHistory bill : bills) add(bill.provider, bill.bill_no, bill.amount + " TK", bill.status, bill.date);
    }

    public HistoryAdapter(List<PendingRequest> pendingRequests) {
        for (PendingRequest request : pendingRequests) add(request.number, request.amount + " TK", request.service, request.date);
    }

    /**
     * The second parameter sets this signature apart from the PendingRequest one. Two one-list
     * constructors would have the same erasure and would not compile.
     */
    public HistoryAdapter(List<Payment> payments, List<?> unused) {
        for (Payment payment : payments) add(payment.amount + " TK", payment.type, payment.note, payment.date);
    }

    /**
     * A rate of 2 shows as "2%".
     */
    public HistoryAdapter(List<Rate> rates, int unused) {
        for (Rate rate : rates) add(rate.operator, rate.rate + "%");
    }

    public HistoryAdapter(List<SmsHistory> smsHistories, String unused) {
        for (SmsHistory sms : smsHistories) add(sms.number, sms.message, sms.date);
    }

    /**
     * For example, "A" and "B" give "A | B", and a null part shows as "null".
     */
    private void add(String... parts) {
        rows.add(String.join(" | ", parts));
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.text.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(View itemView) {
            super(itemView);
            // The history_row layout must hold a view with this id; otherwise text is null and
            // binding fails.
            text = itemView.findViewById(R.id.history_row_text);
        }
    }
}
