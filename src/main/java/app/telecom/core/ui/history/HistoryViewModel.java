package app.telecom.core.ui.history;

import androidx.lifecycle.ViewModel;

import app.telecom.api.TelecomApi;
import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;

public class HistoryViewModel extends ViewModel {
    public TelecomApi apiService = AppController.getMyinstance().getService();
    public CommonResponse user = CommonResponse.getInstance();

    /**
     * Asks for the recharges of the given day; the answer goes to the history screen.
     */
    public void loadRechargeHistory(String date) {
        apiService.getAllHistory(user.getUsername(), user.getPassword(), date, "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new RechargeHistoryCallback(this));
    }
}
