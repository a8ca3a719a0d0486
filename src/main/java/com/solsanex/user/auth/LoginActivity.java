/*
 * Signs the user in with an email and a PIN. The button runs login, which checks the fields
 * locally and then calls Firebase email/password sign-in, using the PIN as the password. On
 * success the PIN is saved to shared preferences and MainActivity replaces this screen; on failure
 * a toast is shown.
 */
package com.solsanex.user.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;
import com.solsanex.user.activity.MainActivity;
import com.solsanex.user.extra.SharedPreferencesManager;
import com.google.firebase.auth.FirebaseAuth;

public class LoginActivity extends AppCompatActivity {

    public EditText emailEt, pinEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_login);

        emailEt = findViewById(R$id.emailEt);
        pinEt = findViewById(R$id.pinEt);

        findViewById(R$id.loginBtn).setOnClickListener(view -> login());
    }

    public final void login() {
        String email = emailEt.getText().toString().trim();
        String pin = pinEt.getText().toString().trim();
        // The checks run in order, so only the first problem is flagged, and a failed check never
        // reaches Firebase.
        if (email.isEmpty()) {
            emailEt.setError("Must Enter your email");
            emailEt.setFocusable(true);
        } else if (pin.length() < 4) {
            pinEt.setError("Your pin should be at least 4 characters...");
            pinEt.setFocusable(true);
        } else {
            // Passing the activity ties the listener to it, so the listener is removed if the
            // activity stops first.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, pin).addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    // Kept so that other screens can read it back through getPIN.
                    new SharedPreferencesManager(this).setPIN(pin);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "Login Failed...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
