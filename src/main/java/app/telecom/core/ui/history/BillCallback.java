/*
 * Routes a bill history answer to showBillHistories. HistoryListCallback supplies the progress bar
 * hiding and the null on failure.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.BillHistory;

import java.util.List;

public class BillCallback extends HistoryListCallback<BillHistory> {
    public BillCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<BillHistory> list) {
        screen.showBillHistories(list);
    }
}
