/*
 * Robolectric tests of adding money through a bank. The bank tab must list the banks in the
 * database and open AddMoneyWithBank for the tapped one. Invalid input must be rejected without
 * any database write. A valid request must be written under addMoney and history, announced to the
 * admin token over HTTP and confirmed with a Success dialog. Each test starts with a fresh
 * in-memory database, a signed-in user, PIN 1234 and stored user and admin tokens.
 */
package com.solsanex.user.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.user.R$id;
import com.solsanex.user.extra.SendNotification;
import com.solsanex.user.extra.SharedPreferencesManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    public AddMoneyWithBank activity;

    @Before
    public void signIn() {
        // Replacing the static instance gives each test an empty tree; app code reads through
        // getInstance, so it sees the new one.
        FirebaseDatabase.instance = new FirebaseDatabase();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("user@example.com", "1234");
        SharedPreferencesManager preferences = new SharedPreferencesManager(RuntimeEnvironment.getApplication());
        preferences.setPIN("1234");
        // commit writes synchronously, so the values are present before any activity starts. The
        // last test expects user-token to be stored with the request and admin-token to be the
        // notification target.
        preferences.sharedPreferences.edit().putString("token", "user-token").putString("adToken", "admin-token").commit();
    }

    @Test
    public void bankTabListsBanksAndOpensTheTappedOne() {
        // b1 sorts before b2 in the tree, so Trust Bank becomes the second row.
        FirebaseDatabase.getInstance().getReference("banks").child("b1")
                .setValue(Map.of("name", "City Bank", "logo", "http://localhost:9/city.png", "time", "1"));
        FirebaseDatabase.getInstance().getReference("banks").child("b2")
                .setValue(Map.of("name", "Trust Bank", "logo", "http://localhost:9/trust.png", "time", "2"));

        AddMoneyActivity addMoney = Robolectric.setupActivity(AddMoneyActivity.class);
        // Idling delivers the posted single-value read, so the recycler holds both rows before the
        // checks.
        shadowOf(getMainLooper()).idle();
        // One tab, because AddMoneyPagerAdapter has a single title.
        assertEquals(1, addMoney.tabLayout.getTabCount());
        assertEquals("Bank", addMoney.tabLayout.getTabAt(0).getText());

        RecyclerView banks = addMoney.findViewById(R$id.bBankingRecycler);
        assertEquals(2, banks.getChildCount());
        View second = banks.getChildAt(1);
        assertEquals("Trust Bank", ((TextView) second.findViewById(R$id.bankNameTv)).getText().toString());

        // The click uses the values bound to this row, so the intent must carry Trust Bank's name,
        // logo and time.
        second.performClick();
        Intent intent = shadowOf(addMoney).getNextStartedActivity();
        assertEquals(AddMoneyWithBank.class.getName(), intent.getComponent().getClassName());
        assertEquals("Trust Bank", intent.getStringExtra("name"));
        assertEquals("http://localhost:9/trust.png", intent.getStringExtra("logo"));
        assertEquals("2", intent.getStringExtra("time"));
    }

    public void submit(String account, String amount, String pin) {
        // The activity is built once per test and reused, so each call submits again on the same
        // screen with new field values.
        if (activity == null) {
            // The extras mimic the intent BankAdapter sends for a tapped row.
            activity = Robolectric.buildActivity(AddMoneyWithBank.class, new Intent(RuntimeEnvironment.getApplication(),
                    AddMoneyWithBank.class).putExtra("name", "City Bank").putExtra("logo", "").putExtra("time", "1")).setup().get();
            assertEquals("City Bank", ((TextView) activity.findViewById(R$id.bankNameTv)).getText().toString());
        }
        activity.accNumberEt.setText(account);
        activity.amountEt.setText(amount);
        activity.pinEt.setText(pin);
        activity.sendBtn.performClick();
        // Idling runs posted callbacks before the caller checks errors, toasts or the database.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bankRequestRejectsEmptyAccountLowAmountShortOrWrongPin() {
        // Each of the first three calls breaks one rule: an empty account, an amount of 50, and a
        // two-character PIN.
        submit("", "500", "1234");
        assertNotNull(activity.accNumberEt.getError());
        submit("12345", "50", "1234");
        assertNotNull(activity.amountEt.getError());
        submit("12345", "500", "12");
        assertNotNull(activity.pinEt.getError());
        // An amount beyond int range must still reach the PIN check without crashing; 4321 does
        // not match the stored 1234.
        submit("12345", "99999999999", "4321");
        assertEquals("Your pin is wrong...", ShadowToast.getTextOfLatestToast());
        submit("12345", "500", "4321");
        assertEquals("Your pin is wrong...", ShadowToast.getTextOfLatestToast());
        // None of the rejected requests may have written anything.
        assertTrue(FirebaseDatabase.getInstance().root.isEmpty());
    }

    @Test
    public void bankRequestStoresRequestAndHistoryNotifiesAdminAndShowsSuccess() throws Exception {
        BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each POST body is queued so the test can read what SendNotification sent.
            sent.add(new String(exchange.getRequestBody().readAllBytes()));
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(200, -1);
        });
        server.start();
        SendNotification.fcmUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/fcm/send";
        try {
            submit("12345", "500", "1234");

            Map<String, Object> root = FirebaseDatabase.getInstance().root;
            Map<?, ?> addMoney = (Map<?, ?>) root.get("addMoney");
            // The request's key is not known in advance, so it is read back as the first key under
            // addMoney.
            String time = (String) addMoney.keySet().iterator().next();
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // history must hold the request without the token; addMoney must hold the same fields
            // plus the user's token.
            Map<String, Object> expected = new HashMap<>(Map.of("name", "Add Money", "amount", "500", "trxID", "12345",
                    "type", "Bank Method", "number", "City Bank", "status", "pending", "time", time,
                    "uid", user.getUid(), "email", "user@example.com"));
            assertEquals(expected, ((Map<?, ?>) root.get("history")).get(time));
            expected.put("token", "user-token");
            assertEquals(Map.of(time, expected), addMoney);

            // Volley sends on its own threads, so poll waits up to 20 seconds; a null from a
            // timeout fails the test here.
            JSONObject notification = new JSONObject(sent.poll(20, TimeUnit.SECONDS));
            assertEquals("admin-token", notification.getString("to"));
            JSONObject message = notification.getJSONObject("notification");
            assertEquals("Add Balance Request [ Bank ]", message.getString("title"));
            assertEquals("You have received a new Add Balance request. [ Bank Request ]", message.getString("body"));

            Dialog success = ShadowDialog.getLatestDialog();
            assertTrue(success.isShowing());
            // Close must dismiss the dialog and finish AddMoneyWithBank, as Success does.
            success.findViewById(R$id.closeBtn).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
