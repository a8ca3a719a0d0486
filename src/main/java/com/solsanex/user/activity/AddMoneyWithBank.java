/*
 * Lets a signed-in user submit a bank add-money request. The chosen bank's name and logo URL
 * arrive as intent extras. The form is validated and the entered PIN is checked against the
 * locally stored one, and only then is the request written to Firebase Realtime Database. onCreate
 * reads the extras before initViews, which binds the views, builds the helpers and then calls
 * clickView, so the listeners see fully set fields. A successful write to addMoney triggers a
 * matching history entry, an admin push notification and the success dialog.
 */
package com.solsanex.user.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;
import com.solsanex.user.extra.Helper;
import com.solsanex.user.extra.SendNotification;
import com.solsanex.user.extra.SharedPreferencesManager;
import com.solsanex.user.samples.Loading;
import com.solsanex.user.samples.Success;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.HashMap;
import java.util.Map;

public class AddMoneyWithBank extends AppCompatActivity {

    public EditText accNumberEt, amountEt, pinEt;
    public AppCompatButton sendBtn;
    public StorageReference storageReference;

    public String time, bankName, bankLogoName;

    public ImageView bankLogo;

    public SharedPreferencesManager preferencesManager;
    public Loading loading;
    public Success successDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_add_money_with_bank);

        time = getIntent().getStringExtra("time");
        bankName = getIntent().getStringExtra("name");
        bankLogoName = getIntent().getStringExtra("logo");
        initViews();
    }

    public final void initViews() {
        accNumberEt = findViewById(R$id.accountNumberEt);
        amountEt = findViewById(R$id.amountEt);
        pinEt = findViewById(R$id.pinEt);
        TextView bankNameTv = findViewById(R$id.bankNameTv);

        sendBtn = findViewById(R$id.submitBtn);

        bankLogo = findViewById(R$id.bankLogo);

        preferencesManager = new SharedPreferencesManager(this);
        storageReference = FirebaseStorage.getInstance().getReference();

        successDialog = new Success(this);
        successDialog.setCancelable(false);

        loading = new Loading(this);

        bankNameTv.setText(bankName);
        Glide.with(this)
                .load(bankLogoName)
                .into(bankLogo);

        clickView();
    }

    public final void clickView() {
        findViewById(R$id.backBtn).setOnClickListener(view -> finish());

        // Checks run in order and stop at the first failure, which gets an inline error: the
        // account number must be non-empty, the amount at least 100, and the PIN at least 4
        // characters. For example, an amount of "99.5" parses to 99.5 and is rejected, while "100"
        // passes.
        sendBtn.setOnClickListener(view -> {
            String accNumber = accNumberEt.getText().toString().trim();
            String amount = amountEt.getText().toString().trim();
            String pin = pinEt.getText().toString().trim();
            if (accNumber.isEmpty()) {
                accNumberEt.setError("Must Enter your account number");
                accNumberEt.setFocusable(true);
            } else if (amount.isEmpty() || Double.parseDouble(amount) < 100) {
                amountEt.setError("Minimum amount 100 ...");
                amountEt.setFocusable(true);
            } else if (pin.isEmpty() || pin.length() < 4) {
                pinEt.setError("Your pin should be at least 4 characters...");
                pinEt.setFocusable(true);
            } else {
                try {
                    // The PIN is compared ignoring case against the value held by
                    // SharedPreferencesManager; a mismatch only shows a toast, and nothing is
                    // written.
                    if (pin.equalsIgnoreCase(preferencesManager.getPIN())) {
                        Helper.hideKeyboard(this);
                        send_money(accNumber, amount, bankName);
                    } else {
                        Toast.makeText(AddMoneyWithBank.this, "Your pin is wrong...", Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(AddMoneyWithBank.this, "Invalid pin format", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void send_money(String accNumber, String amount, String bankName) {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // One millisecond timestamp serves as the child key in both addMoney and history and as
        // the stored time, so a request and its history record share the same key.
        long timestamp = System.currentTimeMillis();

        if (user == null) {
            throw new AssertionError();
        }

        // The entered account number is stored under trxID and the bank name under number, and the
        // amount stays the trimmed text rather than a parsed number. Only this request map carries
        // the device token, read under the key token.
        Map<String, Object> addMoneyMap = new HashMap<>();
        addMoneyMap.put("name", "Add Money");
        addMoneyMap.put("amount", amount);
        addMoneyMap.put("email", user.getEmail());
        addMoneyMap.put("trxID", accNumber);
        addMoneyMap.put("type", "Bank Method");
        addMoneyMap.put("number", bankName);
        addMoneyMap.put("status", "pending");
        addMoneyMap.put("token", preferencesManager.getToken("token"));
        addMoneyMap.put("time", String.valueOf(timestamp));
        addMoneyMap.put("uid", user.getUid());

        Map<String, Object> historyMap = new HashMap<>();
        historyMap.put("name", "Add Money");
        historyMap.put("amount", amount);
        historyMap.put("email", user.getEmail());
        historyMap.put("trxID", accNumber);
        historyMap.put("type", "Bank Method");
        historyMap.put("number", bankName);
        historyMap.put("status", "pending");
        historyMap.put("time", String.valueOf(timestamp));
        historyMap.put("uid", user.getUid());

        FirebaseDatabase.getInstance().getReference("addMoney")
                .child(String.valueOf(timestamp))
                .setValue(addMoneyMap)
                .addOnCompleteListener(task -> {

                    // The history write, notification and success dialog follow only a successful
                    // addMoney write; the history write's own result is not checked here.
                    if (task.isSuccessful()) {

                        FirebaseDatabase.getInstance().getReference("history")
                                .child(String.valueOf(timestamp))
                                .setValue(historyMap);

                        // The admin token stored under adToken addresses the push notification
                        // that announces the new bank request.
                        SendNotification.sendNotification(this, preferencesManager.getAdminToken("adToken"),
                                "Add Balance Request [ Bank ]",
                                "You have received a new Add Balance request. [ Bank Request ]");

                        successDialog.show();

                    } else {
                        Toast.makeText(this, "Add Money Failed...", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both success and failure, once the outcome has been shown.
                    loading.dismiss();
                });
    }
}
