/*
 * Implements MainGame for Android by reaching through the AndroidLauncher activity. Preferences go
 * to two private SharedPreferences files, analytics events go to activity.analytics, and banner
 * changes are posted to the UI thread. A day-ahead alarm carries the reminder text to
 * NotificationPublisherReceiver. Construction records the launch time at once. showMoreGames needs
 * prepareMoreGames to have run first, since moreGamesIntent stays null until then.
 */
package app.launcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import app.settings.GameSettings;

import com.google.android.gms.ads.InterstitialAd;
import com.torrorel.germanrabbits.AndroidLauncher;
import com.torrorel.germanrabbits.R;
import com.torrorel.germanrabbits.game.model.Level;
import com.torrorel.germanrabbits.notifications.NotificationPublisherReceiver;

import java.util.ArrayList;

/**
 * What the game asks of Android: preferences, analytics, ads, reminders and store pages.
 */
public class AndroidPlatformServices implements MainGame {
    public final AndroidLauncher activity;
    /**
     * Created here but not loaded here; ShowAdRunnable checks isLoaded before showing it.
     */
    public final InterstitialAd interstitial;
    public Intent moreGamesIntent;

    public AndroidPlatformServices(AndroidLauncher activity) {
        this.activity = activity;
        interstitial = new InterstitialAd(activity);
        recordLaunch();
    }

    /**
     * Keeps the times of the last five launches, oldest in slot 0, for the rate prompt.
     */
    private void recordLaunch() {
        SharedPreferences prefs = activity.getSharedPreferences("com.torrorel.germanrabbits.LAUNCH_STAT_PREFS", Context.MODE_PRIVATE);
        ArrayList<Long> times = new ArrayList<>();
        // A stored 0 means the slot was never written, so it is skipped; fewer than five launches
        // give a shorter list.
        for (int i = 0; i < 5; i++) {
            long time = prefs.getLong("last_launch_time_" + i, 0L);
            if (time != 0L) {
                times.add(time);
            }
        }
        times.add(System.currentTimeMillis());
        // At most one entry can be extra, so one removal keeps five. Example: slots hold t1..t5,
        // now is appended, t1 is dropped, and t2..t5 plus now are rewritten to slots 0 to 4.
        if (times.size() > 5) {
            times.remove(0);
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < times.size(); i++) {
            editor.putLong("last_launch_time_" + i, times.get(i));
        }
        editor.apply();
    }

    public void logEvent(String event, String param, String value) {
        Bundle params = new Bundle();
        // Each event carries exactly one string parameter.
        params.putString(param, value);
        activity.analytics.client.logEvent(event, params);
    }

    public void showBanner() {
        // Posted to the UI thread because the banner is a View and the caller may be the game's
        // render thread.
        activity.runOnUiThread(() -> activity.bannerHelper.show());
    }

    public void hideBanner() {
        activity.runOnUiThread(() -> activity.bannerHelper.hide());
    }

    /**
     * Only the two flags are written; CURRENT_LEVEL in the same file, which RabbitGame reads, is
     * left as it is.
     */
    public void saveSettings(GameSettings settings) {
        activity.getSharedPreferences("com.torrorel.germanrabbits.USER_DATA_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("SOUND_ON", settings.soundEnabled)
                .putBoolean("MUSIC_ON", settings.musicEnabled)
                .apply();
    }

    /**
     * Sets an alarm for a day later that posts a reminder of the given level.
     */
    public void scheduleNotification(Level level) {
        Intent intent = new Intent(activity, NotificationPublisherReceiver.class);
        intent.putExtra(activity.getString(R.string.notification_content_extra),
                "Your next level is waiting: " + level.getLevelName());
        // Request code 0 and FLAG_UPDATE_CURRENT make every call reuse one PendingIntent carrying
        // the latest text. AlarmManager.set with an equal PendingIntent replaces the earlier
        // alarm, so at most one reminder is pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // 24 * 60 * 60 * 1000L is 86,400,000 ms, one day after now in wall-clock time; RTC_WAKEUP
        // wakes the device when it is due.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 24 * 60 * 60 * 1000L, pendingIntent);
    }

    public void markRated() {
        activity.getSharedPreferences("com.torrorel.germanrabbits.LAUNCH_STAT_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("rate_forward_done", true)
                .apply();
    }

    public void prepareMoreGames() {
        moreGamesIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:example"));
    }

    public void showMoreGames() {
        if (moreGamesIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(moreGamesIntent);
        }
    }
}
