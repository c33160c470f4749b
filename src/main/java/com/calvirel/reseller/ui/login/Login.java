/*
 * Collects a username and password and, when neither is empty, sends them to the login service
 * together with the app's package name. LoginCallback, given this activity, handles the answer.
 * The forgot link opens ForgotPassword instead of logging in.
 */
package com.calvirel.reseller.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvirel.reseller.R;
import com.calvirel.reseller.ui.forgotpass.ForgotPassword;

import app.login.LoginCallback;
import app.telecom.model.AppController;
import app.util.EditTextValidator;

/**
 * The launcher: the reseller logs in here.
 */
public class Login extends AppCompatActivity implements View.OnClickListener {
    /**
     * Public fields set in onCreate; they are null before it runs.
     */
    public EditText usernameEdit, passwordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameEdit = findViewById(R.id.login_username);
        passwordEdit = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.login_forgot).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The forgot link is checked first, so it works even while the fields are empty.
        if (view.getId() == R.id.login_forgot) {
            startActivity(new Intent(this, ForgotPassword.class));
        } else if (EditTextValidator.isTextEqual(usernameEdit, "") || EditTextValidator.isTextEqual(passwordEdit, "")) {
            Toast.makeText(this, "Please Insert All Input!", Toast.LENGTH_SHORT).show();
        } else {
            // enqueue does not block the click handler; the answer reaches LoginCallback later.
            // The third argument is always "0".
            AppController.getMyinstance().getService()
                    .login(usernameEdit.getText().toString(), passwordEdit.getText().toString(), "0", "YOUR_API_KEY", getPackageName())
                    .enqueue(new LoginCallback(this));
        }
    }
}
