/*
 * Routes an SMS history answer to showSmsHistories. HistoryListCallback supplies the progress bar
 * hiding and the null on failure.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.SmsHistory;

import java.util.List;

public class SmsCallback extends HistoryListCallback<SmsHistory> {
    public SmsCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<SmsHistory> list) {
        screen.showSmsHistories(list);
    }
}
