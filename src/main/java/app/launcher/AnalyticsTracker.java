/*
 * Wraps the activity's FirebaseAnalytics instance; AndroidPlatformServices.logEvent reaches it
 * through the activity's analytics field.
 */
package app.launcher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrorel.germanrabbits.AndroidLauncher;

/**
 * Holds the analytics client that the app's events go to.
 */
public class AnalyticsTracker {
    public final FirebaseAnalytics client;

    public AnalyticsTracker(AndroidLauncher activity) {
        client = FirebaseAnalytics.getInstance(activity);
    }
}
