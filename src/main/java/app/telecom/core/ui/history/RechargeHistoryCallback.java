/*
 * Routes a recharge history answer to showHistoryItems. HistoryListCallback supplies the progress
 * bar hiding and the null on failure.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.HistoryItem;

import java.util.List;

public class RechargeHistoryCallback extends HistoryListCallback<HistoryItem> {
    public RechargeHistoryCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<HistoryItem> list) {
        screen.showHistoryItems(list);
    }
}
