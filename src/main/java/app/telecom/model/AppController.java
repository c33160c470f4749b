/*
 * Android creates this application before any screen, and onCreate publishes it as the static
 * instance. The backend service is built on first use and then reused. The other fields are plain
 * slots that one screen sets and another reads, such as the history screen and its progress bar,
 * which HistoryListCallback reads when an answer arrives.
 */
package app.telecom.model;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.calvirel.reseller.R;

import app.telecom.api.HistoryCallback;
import app.telecom.api.Marker;
import app.telecom.api.TelecomApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application. It makes the backend service once and holds what the screens hand each other.
 */
public class AppController extends Application {
    /**
     * Null until onCreate runs, so getMyinstance returns null before the application exists.
     */
    private static AppController myinstance;

    private TelecomApi service;
    private String simoffer_opcode;
    /**
     * historyid picks the kind of history; for example, BillpayOptionListener sets 2 before
     * opening History.
     */
    private int requestId, historyid;
    private Marker myinterface;
    private HistoryCallback historyinterface;
    private ProgressBar historyProgressbar;

    @Override
    public void onCreate() {
        super.onCreate();
        myinstance = this;
    }

    public static AppController getMyinstance() {
        return myinstance;
    }

    /**
     * The service on the base URL setting. Answers are handed to the callbacks on the main thread.
     */
    public TelecomApi getService() {
        // Built once and kept, so later calls return the same service.
        if (service == null) {
            // Handler.post on the main looper runs each callback on the UI thread, which the
            // callbacks depend on when they change views and show Toasts.
            Handler mainThread = new Handler(Looper.getMainLooper());
            // Converter order matters. Retrofit asks the factories in order and Gson accepts any
            // type, so the scalars factory goes first to handle String and primitive types. The
            // base URL comes from a string resource and must end with "/".
            service = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build()
                    .create(TelecomApi.class);
        }
        return service;
    }

    public String getSimoffer_opcode() {
        return simoffer_opcode;
    }

    public void setSimoffer_opcode(String simoffer_opcode) {
        this.simoffer_opcode = simoffer_opcode;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public Marker getMyinterface() {
        return myinterface;
    }

    public void setMyinterface(Marker myinterface) {
        this.myinterface = myinterface;
    }

    public HistoryCallback getHistoryinterface() {
        return historyinterface;
    }

    public void setHistoryinterface(HistoryCallback historyinterface) {
        this.historyinterface = historyinterface;
    }

    public ProgressBar getHistoryProgressbar() {
        return historyProgressbar;
    }

    public void setHistoryProgressbar(ProgressBar historyProgressbar) {
        this.historyProgressbar = historyProgressbar;
    }

    public int getHistoryid() {
        return historyid;
    }

    public void setHistoryid(int historyid) {
        this.historyid = historyid;
    }
}
