/*
 * Shows one kind of account history per screen, chosen by the history id held in the shared app
 * controller. onCreate registers the activity with the controller, hands over the progress bar and
 * calls one show* loader. Each loader sets the title, installs an adapter over the activity's
 * current list at once, then queues an API request whose callback is built from the view model.
 * The HistoryCallback overrides take a received list and either toast when it is null or empty or
 * install a fresh adapter over it. The floating button reruns the loader for the same id, and the
 * recharge loader adds a date field and a search button.
 */
package com.calvirel.reseller.ui.History;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvirel.reseller.R;

import app.telecom.api.HistoryCallback;
import app.telecom.model.BillHistory;
import app.telecom.model.AppController;
import app.telecom.model.Payment;
import app.telecom.model.PendingRequest;
import app.telecom.model.Rate;
import app.telecom.model.SmsHistory;
import app.telecom.model.BankHistory;
import app.telecom.model.CardHistory;
import app.telecom.model.HistoryItem;
import app.telecom.core.ui.history.HistoryAdapter;
import app.telecom.core.ui.history.HistoryViewModel;
import app.telecom.core.ui.history.PendingCallback;
import app.telecom.core.ui.history.PaymentReceivedCallback;
import app.telecom.core.ui.history.PaymentCallback;
import app.telecom.core.ui.history.SmsCallback;
import app.telecom.core.ui.history.CardCallback;
import app.telecom.core.ui.history.BankCallback;
import app.telecom.core.ui.history.BillCallback;
import app.telecom.core.ui.history.RateCallback;
import app.util.EditTextValidator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class History extends AppCompatActivity implements HistoryCallback {

    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public ProgressBar progressBar;
    public HistoryAdapter adapter;
    public EditText searchEditText;
    public Button searchButton;
    public Calendar calendar;
    public AppController appController;

    /**
     * Per-type lists handed to the adapters that the loaders build before a response arrives. The
     * card, bank and bill fields are repointed at the lists the overrides receive, so a reload
     * shows the last received rows until new ones come in.
     */
    public List<CardHistory> cardHistories = new ArrayList<>();
    public List<BankHistory> bankHistories = new ArrayList<>();
    public List<BillHistory> billHistories = new ArrayList<>();
    public List<PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Recharge rows: the search button empties this list and wraps it in a new adapter before
     * loading the chosen date.
     */
    public List<HistoryItem> historyItems = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<Rate> rates = new ArrayList<>();
    public List<SmsHistory> smsHistories = new ArrayList<>();

    /**
     * Supplies the API service and the user whose username and password go into each request built
     * in this class.
     */
    public HistoryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched first, since every loader called later in onCreate reads its apiService and
        // user.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        setContentView(R.layout.activity_history);
        appController = AppController.getMyinstance();
        // Registers this activity as the controller's HistoryCallback; the show* overrides below
        // are that interface's methods for rendering received lists.
        appController.setHistoryinterface(this);

        progressBar = findViewById(R.id.histroy_progress_bar);
        // The same bar instance is handed to the controller; this class itself only ever makes it
        // visible.
        appController.setHistoryProgressbar(progressBar);

        recyclerView = findViewById(R.id.recyclerView);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        fab = findViewById(R.id.history_floating);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap shows the progress bar and restarts the loader for the current id, so
                // data is fetched again rather than reused.
                progressBar.setVisibility(View.VISIBLE);

                // Reload the history type selected in the app controller
                switch (appController.getHistoryid()) {

                    case 5:
                        // On this button the recharge loader runs only on API 26 (Android O) or
                        // newer; on older devices a tap just shows the progress bar.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            showRechargeHistory();
                        }
                        break;

                    case 1:
                        showCardHistory();
                        break;

                    case 3:
                        showBankHistory();
                        break;

                    case 2:
                        showBillHistory();

                        break;

                    case 8:
                        showMyRates();

                        break;

                    case 9:
                        showSmsHistory();
                        break;

                    case 4:
                        showPendings();

                        break;

                    case 7:
                        showPaymentHistory();
                        break;

                    case 6:
                        showPaymentReceived();
                        break;
                }

            }
        });


        progressBar.setVisibility(View.VISIBLE);

        // Ids map 1 card, 2 bill, 3 bank, 4 pendings, 5 recharge, 6 payments received, 7 payment
        // history, 8 rates, 9 SMS. An id outside 1 to 9 matches no case, so the bar stays visible
        // and no adapter is set.
        switch (appController.getHistoryid()) {

            case 5:
                showRechargeHistory();
                break;

            case 1:
                showCardHistory();
                break;

            case 3:
                showBankHistory();
                break;

            case 2:
                showBillHistory();

                break;

            case 8:
                showMyRates();

                break;

            case 9:
                showSmsHistory();
                break;

            case 4:
                showPendings();

                break;

            case 7:
                showPaymentHistory();
                break;

            case 6:
                showPaymentReceived();
                break;
        }

    }


    @Override
    public void showHistoryItems(List<HistoryItem> historyItems) {
        // Shared shape of all the overrides: null and an empty list are treated alike, get a toast
        // and leave the loader's adapter in place; otherwise a new adapter replaces it.
        if (historyItems == null || historyItems.size() == 0) {
            Toast.makeText(this, "No History Found!!", Toast.LENGTH_SHORT).show();

        } else {
            // Same boolean overload and flag as the recharge screen, so these rows render like the
            // search results.
            adapter = new HistoryAdapter(historyItems, false);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showCardHistories(List<CardHistory> cardHistories) {
        if (cardHistories == null || cardHistories.size() == 0) {
            Toast.makeText(this, "No History Found!!", Toast.LENGTH_SHORT).show();

        } else {
            // The previous list is emptied before the field is repointed at the received one, so a
            // later showCardHistory call builds its adapter over this result.
            this.cardHistories.clear();
            this.cardHistories = cardHistories;
            // Nulls in the bank and bill slots leave card rows as the only data this adapter gets.
            adapter = new HistoryAdapter(cardHistories, null, null);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showBankHistories(List<BankHistory> bankHistories) {
        if (bankHistories == null || bankHistories.size() == 0) {
            Toast.makeText(this, "No Banks Record Found!!", Toast.LENGTH_SHORT).show();

        } else {
            this.bankHistories.clear();
            this.bankHistories = bankHistories;
            adapter = new HistoryAdapter(null, bankHistories, null);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showBillHistories(List<BillHistory> billHistories) {
        if (billHistories == null || billHistories.size() == 0) {
            Toast.makeText(this, "No History Found!!", Toast.LENGTH_SHORT).show();

        } else {
            this.billHistories.clear();
            this.billHistories = billHistories;
            adapter = new HistoryAdapter(null, null, billHistories);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showPendingRequests(List<PendingRequest> pendingRequests) {
        if (pendingRequests == null || pendingRequests.size() == 0) {
            Toast.makeText(this, "No Pending Request Found!!", Toast.LENGTH_SHORT).show();

        } else {
            // The single-list overload is the pending-request form, matching what showPendings
            // installs.
            adapter = new HistoryAdapter(pendingRequests);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void showPayments(List<Payment> payments) {
        if (payments == null || payments.size() == 0) {
            Toast.makeText(this, "No Payments Found!!", Toast.LENGTH_SHORT).show();

        } else {
            // The cast is required: a bare null would fit both the List and the String
            // two-argument overloads, so the call would be ambiguous and not compile.
            adapter = new HistoryAdapter(payments, (List) null);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showRates(List<Rate> rates) {
        if (rates == null || rates.size() == 0) {
            Toast.makeText(this, "No Rates Found!!", Toast.LENGTH_SHORT).show();
        } else {
            // The int argument selects the rate overload, matching showMyRates.
            adapter = new HistoryAdapter(rates, 1);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showSmsHistories(List<SmsHistory> smsHistories) {
        if (smsHistories == null || smsHistories.size() == 0) {
            Toast.makeText(this, "No SMS Found!!", Toast.LENGTH_SHORT).show();
        } else {
            // The String argument selects the SMS overload; showSmsHistory passes a different
            // string to the same overload.
            adapter = new HistoryAdapter(smsHistories, "sdfs");
            recyclerView.setAdapter(adapter);
        }
    }


    //Shows Bank History
    public final void showBankHistory() {
        this.setTitle("Bank History");
        // All three card, bank and bill lists go in, so while the request runs the screen shows
        // whatever those fields hold from earlier responses, or nothing on first open.
        adapter = new HistoryAdapter(cardHistories, bankHistories, billHistories);
        recyclerView.setAdapter(adapter);
        // The request is queued rather than executed inline, so this method returns before any
        // data arrives.
        viewModel.apiService.getBankHistory(viewModel.user.getUsername(), viewModel.user.getPassword(), "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new BankCallback(viewModel));
    }

    //Shows Bill History
    public final void showBillHistory() {
        this.setTitle("Bill History");
        adapter = new HistoryAdapter(cardHistories, bankHistories, billHistories);
        recyclerView.setAdapter(adapter);
        viewModel.apiService.getBillHistory(viewModel.user.getUsername(), viewModel.user.getPassword(), "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new BillCallback(viewModel));
    }

    // Shows My Rates
    public final void showMyRates() {
        this.setTitle("My Rates");
        adapter = new HistoryAdapter(rates, 1);
        recyclerView.setAdapter(adapter);
        viewModel.apiService.getRates(viewModel.user.getUsername(), viewModel.user.getPassword(), "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new RateCallback(viewModel));
    }

    //Shows Payment History
    public final void showPaymentHistory() {
        this.setTitle("Payment History");
        adapter = new HistoryAdapter(payments, (List) null);
        recyclerView.setAdapter(adapter);
        // Payment history and payments received both pass "all" before the key, and both start
        // from the payments list.
        viewModel.apiService.getPaymentHistory(viewModel.user.getUsername(), viewModel.user.getPassword(), "all", "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new PaymentCallback(viewModel));
    }

    //Shows Payment Received
    public final void showPaymentReceived() {
        this.setTitle("Payment Recived");
        adapter = new HistoryAdapter(payments, (List) null);
        recyclerView.setAdapter(adapter);
        viewModel.apiService.receivePayment(viewModel.user.getUsername(), viewModel.user.getPassword(), "all", "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new PaymentReceivedCallback(viewModel));
    }

    //Shows Pending Requests
    public final void showPendings() {
        this.setTitle("Pendings");
        adapter = new HistoryAdapter(pendingRequests);
        recyclerView.setAdapter(adapter);
        viewModel.apiService.getPendingPayments(viewModel.user.getUsername(), viewModel.user.getPassword(), "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new PendingCallback(viewModel));
    }

    //Shows Card History
    public final void showCardHistory() {
        this.setTitle("Card History");
        adapter = new HistoryAdapter(cardHistories, bankHistories, billHistories);
        recyclerView.setAdapter(adapter);
        // Logged at error level, so the line shows in logcat even when lower levels are filtered
        // out.
        Log.e("VIEW", "LoadCardHistory: View Model Called");
        viewModel.apiService.getCardHistory(viewModel.user.getUsername(), viewModel.user.getPassword(), "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new CardCallback(viewModel));
    }

    //Shows Sms History
    public final void showSmsHistory() {
        this.setTitle("SMS History");
        adapter = new HistoryAdapter(smsHistories, "hi");
        recyclerView.setAdapter(adapter);
        viewModel.apiService.getSmsHistory(viewModel.user.getUsername(), viewModel.user.getPassword(), "YOUR_API_KEY",
                AppController.getMyinstance().getPackageName()).enqueue(new SmsCallback(viewModel));
    }


    //Shows Recharge History
    public final void showRechargeHistory() {
        this.setTitle("Recharge History");
        // The search views are looked up here, not in onCreate; updateDateField reads
        // searchEditText, so it must only run after these assignments.
        searchButton = findViewById(R.id.search_historybutton);
        searchEditText = findViewById(R.id.history_search);
        // The calendar starts at the current time, so the field is prefilled with today's date and
        // the first load below asks for today.
        calendar = Calendar.getInstance();

        updateDateField();


        // The picker reports a zero-based month, stored as is in the calendar; updateDateField
        // adds one when writing the text.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();

            }

        };

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date already in the calendar, so repeated picks start
                // from the last choice.
                new DatePickerDialog(History.this, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only two checks guard the search: the field must not be empty, and it must
                // contain a dash. Text without any dash gets a format hint, while any text holding
                // a dash is sent as is.
                if (EditTextValidator.isTextEqual(searchEditText, "")) {
                    Toast.makeText(History.this, "Enter A Date First!", Toast.LENGTH_SHORT).show();
                } else {

                    String date = searchEditText.getText().toString();

                    if (date.contains("-")) {
                        // Clearing the shared list and wrapping it in a new adapter removes the
                        // old rows before the new load starts.
                        historyItems.clear();
                        adapter = new HistoryAdapter(historyItems, false);
                        recyclerView.setAdapter(adapter);
                        Toast.makeText(History.this, "Loading All History", Toast.LENGTH_SHORT).show();
                        viewModel.loadRechargeHistory(date);

                    } else {
                        Toast.makeText(History.this, "Date Format YYYY-MM-DD", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        // The search controls are made visible only here; the other loaders never touch them.
        searchEditText.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);

        adapter = new HistoryAdapter(historyItems, false);
        recyclerView.setAdapter(adapter);
        // Loads with the text updateDateField just wrote, today's date in the dash format the
        // search button accepts.
        viewModel.loadRechargeHistory(searchEditText.getText().toString());
    }


    /**
     * Writes the calendar's date into the search field; the initial recharge load and the picker
     * listener both go through it. With a month index of 10 and day 12, no padding is added and
     * the text ends in -11-12.
     */
    public final void updateDateField() {
        // Month and day are zero-padded, so a month index of 2 and day 5 give "-03-05". Callers read
        // this text back as the search date.
        searchEditText.setText(new StringBuilder()
                // Month is 0 based, just add 1
                .append(calendar.get(Calendar.YEAR)).append("-")
                .append((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "").append("-")
                .append(calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + ""));
    }


}
