/*
 * Handles the send button of the money-transfer dialog. It checks that both PIN and amount were
 * entered and that the PIN matches the logged-in account. It then sends a transfer of the entered
 * amount to the fragment's selected number with the chosen transfer type, and
 * SendMoneyResponseCallback handles the reply.
 */
package app.sendmoney;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;

public class SendMoneyDialogListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public final EditText pinInput;
    public final EditText amountInput;
    public final Dialog dialog;
    public final CommonResponse account;
    public final Spinner typeSpinner;

    public SendMoneyDialogListener(SendMoneyFragment fragment, EditText pinInput, EditText amountInput, Dialog dialog, CommonResponse account, Spinner typeSpinner) {
        this.fragment = fragment;
        this.pinInput = pinInput;
        this.amountInput = amountInput;
        this.dialog = dialog;
        this.account = account;
        this.typeSpinner = typeSpinner;
    }

    @Override
    public void onClick(View v) {
        if(!pinInput.getText().toString().equals("") && !amountInput.getText().toString().equals("")) {
            // Valid Inputs
            dialog.dismiss();
            // The dialog was already dismissed once both fields were filled, so a PIN mismatch
            // only shows a toast and the user must press send again to reopen it.
            if(pinInput.getText().toString().equals(account.getDe_pin())) {
                // The spinner text, either "Topup Transfer" or "Bank Transfer", is stored on the
                // fragment and sent unchanged as the transfer type.
                fragment.transferType = typeSpinner.getSelectedItem().toString();
                String amountToTransfer = amountInput.getText().toString();
                String number = fragment.selectedNumber;
                String type = fragment.transferType;
                CommonResponse user = CommonResponse.getInstance();
                // Credentials and PIN come from the shared CommonResponse instance, whose PIN the
                // typed one has just been checked to equal.
                fragment.appController.getService()
                        .sendMoney(
                                user.getUsername(),
                                user.getPassword(),
                                amountToTransfer,
                                number,
                                user.getDe_pin(),
                                type,
                                "API_KEY_PLACEHOLDER",
                                AppController.getMyinstance().getPackageName()
                        )
                        .enqueue(new SendMoneyResponseCallback(fragment));
            } else Toast.makeText(fragment.getActivity(), "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(fragment.getActivity(), "Enter All Inputs", Toast.LENGTH_SHORT).show();
    }
}
