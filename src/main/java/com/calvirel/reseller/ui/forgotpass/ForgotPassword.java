/*
 * Runs a two-step password recovery screen. The first step sends the typed username and number to
 * request a reset, and the reply goes to ForgotPassCallback. The second step sends the OTP, new
 * password and new PIN, with the username saved under REQUESTED_USERNAME, and the reply goes to
 * ForgotPassResultCallback. isRequested picks which step a click runs; it is loaded from the
 * IS_REQUESTED preference in onCreate and cleared by the cancel text. showResetFields relabels the
 * same two text fields for the second step, so the username and number views hold password text in
 * that mode.
 */
package com.calvirel.reseller.ui.forgotpass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvirel.reseller.R;

import app.forgotpass.ForgotPassCallback;
import app.forgotpass.ForgotPassResultCallback;
import app.telecom.model.AppController;
import app.core.PrefsStore;
import app.telecom.api.TelecomApi;
import app.util.EditTextValidator;

public class ForgotPassword extends AppCompatActivity implements View.OnClickListener {
    public EditText usernameEdit, numberEdit,pinEdit,newPinEdit;

    public ProgressBar progressBar;
    public Button forgotButton;
    public TextView cancelText;
    public TelecomApi forgotService;
    public AppController appInstance;
    public PrefsStore prefsStore;
    /**
     * Picks the step on click: false sends the reset request, true sends the OTP reset; read from
     * preferences in onCreate and set back to false by cancel.
     */
    public boolean isRequested =false;

    @Override
    public void onClick(View view) {
        if(  view.getId() == R.id.forgot_button_forgotpass){

            // The first step checks only username and number; the OTP and new PIN fields stay
            // hidden and are not validated.
            if(!isRequested){
                if(!EditTextValidator.isTextEqual(numberEdit,"") && !EditTextValidator.isTextEqual(usernameEdit,"")){
                    progressBar.setVisibility(View.VISIBLE);
                    String number = numberEdit.getText().toString();
                    String username = usernameEdit.getText().toString();

                    // The typed username is handed to ForgotPassCallback along with the call; the
                    // progress bar shown above is not hidden by this method.
                    forgotService.forgotPassword(username,
                            number,
                            "YOUR_API_KEY",
                            appInstance.getPackageName())
                            .enqueue(new ForgotPassCallback(this,username));
                }else{
                    Toast.makeText(this, "Please Insert All Input!", Toast.LENGTH_SHORT).show();
                }

            }
            else{
                // All four fields must be non-empty before the two password fields are compared.
                if(!EditTextValidator.isTextEqual(numberEdit,"") && !EditTextValidator.isTextEqual(pinEdit,"") && !EditTextValidator.isTextEqual(newPinEdit,"") && !EditTextValidator.isTextEqual(usernameEdit,"")){

                    // In reset mode the username field holds the new password and the number field its confirmation
                    if(numberEdit.getText().toString().equals(usernameEdit.getText().toString())){
                        progressBar.setVisibility(View.VISIBLE);
                        String otp = pinEdit.getText().toString();
                        String password = numberEdit.getText().toString();
                        // The username cannot come from the screen here because that field now
                        // holds the new password, so it is read from the REQUESTED_USERNAME
                        // preference.
                        String username = prefsStore.getstring("REQUESTED_USERNAME");
                        String newpin = newPinEdit.getText().toString();

                        // Argument order is confirmed password, OTP, stored username, new PIN,
                        // then key and package name.
                        forgotService.resetPasswordWithOtp(password, otp, username, newpin,"YOUR_API_KEY",
                                appInstance.getPackageName())
                                .enqueue(new ForgotPassResultCallback(this));
                    }else{
                        Toast.makeText(this, "Please Insert Same Password!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "Please Insert All Input!", Toast.LENGTH_SHORT).show();
                }
            }
        }else if(view.getId() == R.id.forgot_text_cancell){
            // Cancel returns the form to the first step: stored data is cleared through
            // DeleteAllData, the first-step hints come back, the OTP, new PIN and cancel views are
            // hidden, and isRequested is cleared so the next click sends a fresh request.
            prefsStore.DeleteAllData();
            usernameEdit.setHint("username");
            numberEdit.setHint("number (+880)");
            pinEdit.setVisibility(View.GONE);
            newPinEdit.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
            isRequested =false;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        appInstance  = AppController.getMyinstance();
        forgotService = appInstance.getService();
        cancelText  = findViewById(R.id.forgot_text_cancell);
        pinEdit  = findViewById(R.id.forgot_text_pin);
        numberEdit = findViewById(R.id.forgot_text_number);
        usernameEdit = findViewById(R.id.forgot_text_username);
        progressBar = findViewById(R.id.forgot_progress_progressbar);
        forgotButton  = findViewById(R.id.forgot_button_forgotpass);
        newPinEdit  = findViewById(R.id.forgot_text_newpin);

        forgotButton.setOnClickListener(this);
        prefsStore = PrefsStore.getInstance(this);
        cancelText.setOnClickListener(this);
        // The flag lives in preferences, so a pending request survives a restart and the form
        // opens straight in reset mode.
        isRequested = prefsStore.getboolean("IS_REQUESTED");
        if(isRequested){
           showResetFields();
        }

    }


    /**
     * Only changes hints and visibility; any text already typed stays in the fields, and
     * isRequested is not touched here.
     */
    public final void showResetFields(){
        usernameEdit.setHint("New Password");
        numberEdit.setHint("Confirm Password");
        pinEdit.setHint("OTP ");
        newPinEdit.setVisibility(View.VISIBLE);
        pinEdit.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);
    }

}
