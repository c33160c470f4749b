/*
 * Routes a bank history answer to showBankHistories. HistoryListCallback supplies the progress bar
 * hiding and the null on failure.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.BankHistory;

import java.util.List;

public class BankCallback extends HistoryListCallback<BankHistory> {
    public BankCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<BankHistory> list) {
        screen.showBankHistories(list);
    }
}
