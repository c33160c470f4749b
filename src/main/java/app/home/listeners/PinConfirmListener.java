/*
 * Checks the typed PIN against the logged-in reseller's PIN, then sends the recharge and serves as
 * its own Retrofit callback. The request fields and the operator code are read at click time, so
 * values set after construction still count. AppController's executor runs the callbacks on the
 * main thread, which lets them change views.
 */
package app.home.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calvirel.reseller.ui.home.HomeFragment;

import app.core.TransferRequest;
import app.telecom.model.AppController;
import app.telecom.model.CommonResponse;
import app.telecom.model.DialogUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * The PIN dialog's button: with the reseller's PIN it sends the recharge, and shows the answer.
 */
public class PinConfirmListener implements View.OnClickListener, Callback<ResponseBody> {
    public final HomeFragment fragment;
    public final EditText pinbox;
    public final FragmentActivity activity;
    public final Dialog pindialog;
    public final CommonResponse user;
    public final TransferRequest request;

    public PinConfirmListener(HomeFragment fragment, EditText pinbox, FragmentActivity activity, Dialog pindialog, CommonResponse user, TransferRequest request) {
        this.fragment = fragment;
        this.pinbox = pinbox;
        this.activity = activity;
        this.pindialog = pindialog;
        this.user = user;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        String pin = pinbox.getText().toString();
        // An empty box is checked first, so it gets its own message instead of a mismatch.
        if (pin.equals("")) {
            Toast.makeText(activity, "Enter PIN!!", Toast.LENGTH_SHORT).show();
        } else if (!pin.equals(user.getDe_pin())) {
            Toast.makeText(activity, "PIN Miss Matched!!", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog closes and the progress bar shows only when the PIN matches. Either
            // refusal leaves the dialog open for another try.
            pindialog.dismiss();
            fragment.requestProgress.setVisibility(View.VISIBLE);
            // Arguments go in this order: user, key, number, amount, type, then the fragment's
            // current operator code.
            AppController.getMyinstance().getService()
                    .flexiLoad(request.getUser(), request.getKey(), request.getNumber(), request.getAmount(),
                            request.getType(), fragment.operatorCode, "YOUR_API_KEY", activity.getPackageName())
                    .enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.requestProgress.setVisibility(View.GONE);
        try {
            // A 2xx answer is shown in a "Recharge" dialog, and any other status shows its error
            // body in a Toast.
            if (response.isSuccessful()) DialogUtil.msg(activity, response.body().string(), "Recharge");
            else Toast.makeText(activity, "Request Failed: " + response.errorBody().string(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Reading a body can throw. That path reuses onFailure, which hides the progress bar
            // again and shows the exception.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        fragment.requestProgress.setVisibility(View.GONE);
        Toast.makeText(activity, "Failed: " + throwable, Toast.LENGTH_SHORT).show();
    }
}
