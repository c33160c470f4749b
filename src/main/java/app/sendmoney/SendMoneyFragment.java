/*
 * Screen for sending money to another reseller in two steps. The search button looks up a reseller
 * by a number of at least 11 characters, showing a progress bar and hiding the result card until
 * ResellerSearchCallback fills the card and sets selectedNumber. The send button then opens a
 * dialog for PIN, amount and transfer type, and SendMoneyDialogListener handles its submit. The
 * fragment listens to both buttons itself and tells them apart by view id. Those helper classes
 * write its public view and state fields.
 */
package app.sendmoney;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.calvirel.reseller.R;

import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;

import java.util.ArrayList;

public class SendMoneyFragment extends Fragment implements View.OnClickListener {


    // Variables
    public AppController appController;
    /**
     * Logged-in account, whose username and password go with each reseller search.
     */
    public CommonResponse user;
    public View rootView;
    // Views
    public CardView resultCard;
    public TextView
            resellerNameView,
            balanceView,
            bankBalanceView,
            phoneView;
    public ImageView resellerImage;
    public ProgressBar progressBar;
    public Button
            sendButton,
            searchButton;
    public EditText searchInput;
    /**
     * selectedNumber stays null until a search succeeds; transferType is set only when a transfer
     * is submitted.
     */
    public String
            selectedNumber = null,
            transferType = null;

    /**
     * The system re-creates fragments through this no-argument constructor.
     */
    public SendMoneyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.sendmoney_layout, container, false);
        appController = AppController.getMyinstance();
        user = CommonResponse.getInstance();

        // Initialize All Views
        resultCard = (CardView) rootView.findViewById(R.id.cardviewSendmoeny);              // Result Card
        sendButton = (Button) rootView.findViewById(R.id.sendmoney_button);             // Send Button
        searchButton = (Button) rootView.findViewById(R.id.searchButtonSendmoney);      // Search Button
        searchInput = (EditText) rootView.findViewById(R.id.reseller_searchbar);        // Search EditText
        resellerImage = (ImageView) rootView.findViewById(R.id.sendmoney_resellerimage);    // Image
        resellerNameView = (TextView) rootView.findViewById(R.id.sendmoney_resellername);    // Name
        balanceView = (TextView) rootView.findViewById(R.id.sendmoney_balance);            // Balance
        bankBalanceView = (TextView) rootView.findViewById(R.id.sendmoney_bankbalance);    // Bank Balance
        phoneView = (TextView) rootView.findViewById(R.id.resellerPhone_sendmoney);         // Reseller Phone
        progressBar = (ProgressBar) rootView.findViewById(R.id.sendmoney_progressbar);      // Progress Bar

        // Set OnClicklistener
        searchButton.setOnClickListener(this);
        // Both buttons share this fragment as listener, so onClick has to branch on the view id.
        sendButton.setOnClickListener(this);

        // The card becomes visible only once a search returns a reseller.
        resultCard.setVisibility(View.GONE);            // Hide Result Card Initially
        progressBar.setVisibility(View.GONE);           // Hide ProgressBar Initially
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.sendmoney_button) {        // When Send Button Clicked
            // Until a reseller has been found, a tap on send does nothing and shows no message.
            if(selectedNumber != null) {
                // There is a Selected Reseller
                final CommonResponse account = CommonResponse.getInstance();    // Logged In User
                // Show a Dialog to Send
                final Dialog dialog = new Dialog(getActivity());
                // The dialog's views are looked up in the dialog's own layout, not in the
                // fragment's root view.
                dialog.setContentView(R.layout.sendmoneydialog);

                // initialize dialog views
                final EditText pinInput = (EditText) dialog.findViewById(R.id.smdialog_pintext);            // Pin
                Button positiveButton = (Button) dialog.findViewById(R.id.smdialog_sendbutton);             // Send
                final EditText amountInput = (EditText) dialog.findViewById(R.id.smdialogamount);           // Amount
                TextView dialogNumberView = (TextView) dialog.findViewById((R.id.smdialog_numberview));     // Number
                dialogNumberView.setText("Number: " + selectedNumber);
                final Spinner typeSpinner = (Spinner) dialog.findViewById(R.id.smdialog_spinner);           // Spinner

                // spinner adapter
                ArrayList<String> types = new ArrayList<>();
                // These two entries are the only transfer type values the dialog listener can
                // send.
                types.add("Topup Transfer");
                types.add("Bank Transfer");
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, types);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                typeSpinner.setAdapter(spinnerAdapter);

                // Sets the positive button click
                positiveButton.setOnClickListener(
                        new SendMoneyDialogListener(this, pinInput, amountInput, dialog, account, typeSpinner)
                );
                // Nothing is sent until the dialog's send button passes SendMoneyDialogListener's
                // checks.
                dialog.show();
            }
        } else if(v.getId() == R.id.searchButtonSendmoney) {        // When Search Button Clicked
            // An empty field gets its own message before the length rule is applied.
            if (searchInput.getText().toString().equals(""))
                Toast.makeText(getActivity(), "Please Insert A Number !", Toast.LENGTH_SHORT).show();
            else {
                // Valid Phone Number
                if (searchInput.getText().toString().length() >= 11) {
                    // The length check counts characters, so "0171234567" (10) is rejected and
                    // "01712345678" (11) passes; the text is sent exactly as typed.
                    String number = searchInput.getText().toString();
                    progressBar.setVisibility(View.VISIBLE);
                    // The previous result card is hidden while the new lookup runs, so earlier
                    // details are not shown during the search.
                    resultCard.setVisibility(View.GONE);
                    appController.getService()
                            .searchReseller(
                                    user.getUsername(),
                                    user.getPassword(),
                                    number,
                                    "API_KEY_PLACEHOLDER",
                                    AppController.getMyinstance().getPackageName()
                            )
                            .enqueue(new ResellerSearchCallback(this));
                } else Toast.makeText(getActivity(), "Number Must Be Greater than 11 Digit", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
