/*
 * Routes a rate answer to showRates. HistoryListCallback supplies the progress bar hiding and the
 * null on failure.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.Rate;

import java.util.List;

public class RateCallback extends HistoryListCallback<Rate> {
    public RateCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<Rate> list) {
        screen.showRates(list);
    }
}
