/*
 * Shows the splash layout with a looping fade-and-zoom logo animation, resets per-launch dialog
 * state, then opens either the main screen or the login screen. The signed-in check reads the
 * Firebase current user once in onCreate. Navigation runs through two chained delayed posts on the
 * shared handler, 2500 ms and then a further 1500 ms, so about 4000 ms after creation. onDestroy
 * clears that handler, so a destroyed splash does not start the next activity.
 */
package com.solsanex.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.solsanex.user.activity.MainActivity;
import com.solsanex.user.auth.LoginActivity;
import com.solsanex.user.extra.SharedPreferencesManager;
import com.solsanex.user.fragments.DashboardFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public SharedPreferencesManager sharedPreferencesManager;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_splash);

        CardView logoView = findViewById(R$id.cardView);

        sharedPreferencesManager = new SharedPreferencesManager(this);
        // Clears the static session flag on DashboardFragment and stores true through setDialog
        // here, so both are reset on each launch that passes through the splash, before any
        // dashboard can read them.
        DashboardFragment.dialogShownInCurrentSession = false;
        sharedPreferencesManager.setDialog(true);

        Animation fadeInZoomInAnimation = AnimationUtils.loadAnimation(this, R$anim.fade_zoom_in);
        Animation fadeOutZoomOutAnimation = AnimationUtils.loadAnimation(this, R$anim.fade_zoom_out);

        // Set an animation listener to know when the fade-in-zoom-in animation ends
        fadeInZoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fade-in-zoom-in animation ends, start the fade-out animation
                logoView.startAnimation(fadeOutZoomOutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Set repeat count to infinite for the fade-in-zoom-in animation
        fadeInZoomInAnimation.setRepeatCount(Animation.INFINITE);
        logoView.startAnimation(fadeInZoomInAnimation);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Captured once at creation, so a sign-in or sign-out during the 4000 ms wait does not
        // change which screen is opened.
        FirebaseUser currentUser = mAuth.getCurrentUser();

        handler.postDelayed(() -> {
            if (currentUser != null) {
                // If user is already signed in, navigate to MainActivity
                handler.postDelayed(() -> {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }, 1500);

            } else {
                // If user is not signed in, navigate to LoginActivity
                handler.postDelayed(() -> {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }, 1500);
            }
        }, 2500);
    }

    @Override
    public void onDestroy() {
        // The null token matches every pending callback and message, so destroying the activity
        // early, for example with a back press at 3000 ms, cancels the delayed startActivity and
        // finish.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
