/*
 * Routes a payment list to showPayments, the same method PaymentReceivedCallback uses, so the
 * screen treats both answers alike.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.Payment;

import java.util.List;

public class PaymentCallback extends HistoryListCallback<Payment> {
    public PaymentCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<Payment> list) {
        screen.showPayments(list);
    }
}
