/*
 * Base for the history callbacks. Both Retrofit outcomes funnel into deliver, which subclasses
 * can't override, and each subclass only picks the screen method through show.
 */
package app.telecom.core.ui.history;

import android.view.View;

import app.telecom.api.HistoryCallback;
import app.telecom.model.AppController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Hides the history progress bar and hands the answer's list to the history screen; a failed
 * request hands null.
 */
public abstract class HistoryListCallback<T> implements Callback<List<T>> {
    public final HistoryViewModel viewModel;

    public HistoryListCallback(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public abstract void show(HistoryCallback screen, List<T> list);

    @Override
    public void onResponse(Call<List<T>> call, Response<List<T>> response) {
        // A non-2xx status gives null, and so does a 2xx with no body.
        deliver(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<List<T>> call, Throwable throwable) {
        deliver(null);
    }

    public final void deliver(List<T> list) {
        AppController controller = AppController.getMyinstance();
        // The progress bar and the screen are read from AppController at delivery time. The ones
        // registered last get the answer, and both must be set by then.
        controller.getHistoryProgressbar().setVisibility(View.GONE);
        show(controller.getHistoryinterface(), list);
    }
}
