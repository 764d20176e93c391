package com.torrorel.germanrabbits;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.launcher.AdBannerController;
import app.launcher.AndroidPlatformServices;
import app.launcher.AnalyticsTracker;
import app.launcher.RabbitGame;
import app.game.GameScreen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Entry activity that builds the game, its render view, the ad banner and analytics.
 */
public class AndroidLauncher extends AndroidApplication {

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
        Screen currentScreen = screenHolder.getScreen();

        if (currentScreen instanceof GameScreen) {
            currentScreen.pause();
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
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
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

        // Add the main render view as a child of root layout.
        View androidView = initializeForView(screenHolder, config);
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
                    analytics.client.logEvent("started_on_notification", null);
                    Log.d("Notifications", "Started on notification");
                }
            }
        }
    }
}
