/*
 * Routes a card history answer to showCardHistories. HistoryListCallback supplies the progress bar
 * hiding and the null on failure.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.CardHistory;

import java.util.List;

public class CardCallback extends HistoryListCallback<CardHistory> {
    public CardCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<CardHistory> list) {
        screen.showCardHistories(list);
    }
}
