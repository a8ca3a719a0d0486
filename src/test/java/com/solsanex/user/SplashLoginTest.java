/*
 * Robolectric tests of the sign-in flow: how the splash screen routes by signed-in state,
 * LoginActivity's input checks and success path, and the dashboard's add-money button. They run
 * against the in-process Firebase Auth class, whose current user is cleared before each test.
 * opened drains the main looper and reports which activity was started.
 */
package com.solsanex.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solsanex.user.activity.AddMoneyActivity;
import com.solsanex.user.activity.MainActivity;
import com.solsanex.user.auth.LoginActivity;
import com.solsanex.user.extra.SharedPreferencesManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashLoginTest {

    @Before
    public void signOut() {
        // FirebaseAuth is a static singleton, so without this one test's sign-in would carry into
        // the next.
        FirebaseAuth.getInstance().currentUser = null;
    }

    public static String opened(Activity activity) {
        // Idling first runs posted work, such as the sign-in completion listener, before the
        // started intent is read.
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a second call reports a later
        // start or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static String splashOpens() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The test expects nothing to start right away, and a finished splash after 4000 ms of
        // idling.
        assertNull(opened(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertTrue(splash.isFinishing());
        return opened(splash);
    }

    @Test
    public void splashOpensLoginWithoutUserAndMainForSignedInUser() {
        assertEquals(LoginActivity.class.getName(), splashOpens());
        // Signing in here only sets the current user, so the second splash run must route to
        // MainActivity.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("user@example.com", "1234");
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    public static LoginActivity login(String email, String pin) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.emailEt.setText(email);
        login.pinEt.setText(pin);
        login.findViewById(R$id.loginBtn).performClick();
        return login;
    }

    @Test
    public void loginSignsInStoresPinAndOpensMain() {
        LoginActivity login = login("user@example.com", "1234");
        assertEquals(MainActivity.class.getName(), opened(login));
        assertTrue(login.isFinishing());
        assertEquals("user@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("1234", new SharedPreferencesManager(login).getPIN());
    }

    @Test
    public void loginRejectsEmptyEmailAndShortPin() {
        LoginActivity login = login("", "1234");
        assertNotNull(login.emailEt.getError());
        assertNull(opened(login));
        // login builds a new activity, so the error already set on the earlier emailEt does not
        // carry over.
        login = login("user@example.com", "123");
        assertNotNull(login.pinEt.getError());
        assertNull(opened(login));
        // Neither invalid attempt got as far as sign-in, so no user may be set.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void dashboardAddMoneyOpensAddMoney() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // commit is asynchronous; idling runs the DashboardFragment transaction so that
        // addMoneyLay exists.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R$id.addMoneyLay).performClick();
        assertEquals(AddMoneyActivity.class.getName(), opened(main));
    }
}
