/*
 * Routes a pending-request answer to showPendingRequests. HistoryListCallback supplies the
 * progress bar hiding and the null on failure.
 */
package app.telecom.core.ui.history;

import app.telecom.api.HistoryCallback;
import app.telecom.model.PendingRequest;

import java.util.List;

public class PendingCallback extends HistoryListCallback<PendingRequest> {
    public PendingCallback(HistoryViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void show(HistoryCallback screen, List<PendingRequest> list) {
        screen.showPendingRequests(list);
    }
}
