package com.torrorel.germanrabbits;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.launcher.AdBannerController;
import app.launcher.AndroidPlatformServices;
import app.launcher.AnalyticsTracker;
import app.launcher.RabbitGame;
import app.game.GameScreen;

import c.b.a.h_2;
import c.b.a.k.a.b_2;
import c.b.a.k.a.d_2;
import c.b.a.k.a.e_2;
import c.b.a.k.a.g_2;
import c.b.a.k.a.j;
import c.b.a.k.a.m;
import c.b.a.k.a.q;
import c.b.a.k.a.t;
import c.b.a.k.a.u;

import java.util.Objects;

/**
 * Entry activity that builds the game, its render view, the ad banner and analytics.
 */
public class AndroidLauncher extends b_2 {

    /**
     * Platform services passed to the game.
     */
    public AndroidPlatformServices platformHelper;

    /**
     * The game, which holds the current screen.
     */
    public RabbitGame screenHolder;

    /**
     * Refers a layout to hold the render view and other view elements.
     */
    public RelativeLayout rootLayout;

    /**
     * Helps controlling an ad banner.
     */
    public AdBannerController bannerHelper;

    /**
     * Tracks application usage events.
     */
    public AnalyticsTracker analytics;

    @Override
    public void onBackPressed() {
        // Back is consumed whenever a GameScreen is current; every other screen gets the default
        // back handling.
        boolean backHandled = false;
        h_2 currentScreen = screenHolder.a;

        if (currentScreen instanceof GameScreen) {
            currentScreen.g();
            backHandled = true;
        }

        if (!backHandled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        platformHelper = new AndroidPlatformServices(this);
        d_2 ratioManager = new d_2();
        screenHolder = new RabbitGame(platformHelper);
        rootLayout = new RelativeLayout(this);

        // Hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request above must stay before setContentView, which Android rejects once
        // content is set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Clears the opposing flag so it cannot override the fullscreen flag just set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        p = new e_2();
        // Uses a new default instance when ratioManager.a is null.
        b_4 = new m(this, ratioManager, ratioManager.a == null ? new c.b.a.k.a.w.a_2() : ratioManager.a);
        c_4 = j(ratioManager);
        d = new t(this, ratioManager);
        getFilesDir();
        e = new j(getAssets(), getFilesDir().getAbsolutePath());
        f = new q(this, ratioManager);
        h = screenHolder;
        i = new Handler();
        g = new g_2(this);
        c.b.a.k.a.a_2 lifecycleListener = new c.b.a.k.a.a_2(this);
        synchronized (m_2) {
            m_2.c(lifecycleListener);
        }
        // These static references copy fields assigned above, so they must stay after those
        // assignments.
        b.d.a.a_2.a = this;
        b.d.a.a_2.d = c_4;
        b.d.a.a_2.c_4 = d;
        b.d.a.a_2.e = e;
        b.d.a.a_2.b_4 = b_4;

        k(false);

        // Only checks the input when the device reports a keyboard.
        if (getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS) {
            // The result is discarded; this only throws, with ClassCastException or
            // NullPointerException, when c_4 is not a non-null u.
            Objects.requireNonNull((u) c_4);
        }

        // Add the main render view as a child of root layout.
        c.b.a.k.a.w.b_2 androidView = b_4.a;
        // Added first, so any view later added to the RelativeLayout draws above the render view.
        rootLayout.addView(androidView);

        // Set the final content view for the app.
        setContentView(rootLayout);

        // Initialize AdBannerController.
        bannerHelper = new AdBannerController(this, rootLayout);

        // Initialize AnalyticsTracker.
        analytics = new AnalyticsTracker(this);

        // Send information when started on notification.
        Intent intent = getIntent();

        // Only the presence of the notification extra counts, not its value; the notification
        // receiver always sets it to true.
        if (intent != null) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                Object isFromNotification =
                        bundle.get(getString(R.string.notification_start_method_extra_key));

                if (isFromNotification != null) {
                    analytics.client.a.e(
                            null, "started_on_notification", null, false, true, null
                    );
                    Log.d("Notifications", "Started on notification");
                }
            }
        }
    }
}
