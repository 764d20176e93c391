/*
 * Shows a local notification whenever a broadcast arrives. onReceive stores an optional message
 * extra in contentText, registers the notification channel on API 26 and later, then calls
 * buildNotification, which reads contentText, so the field must be set first. Tapping the
 * notification opens AndroidLauncher with the start-method extra set to true, which the launcher
 * checks. Any exception is caught and logged as a warning instead of being rethrown.
 */
package com.torrorel.germanrabbits.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torrorel.germanrabbits.AndroidLauncher;
import com.torrorel.germanrabbits.R;

/**
 * Publishes a notification when a broadcast is received.
 */
public class NotificationPublisherReceiver extends BroadcastReceiver {

    /**
     * Shared between onReceive and buildNotification; it is empty until onReceive sets it, so a
     * direct buildNotification call gives empty content text.
     */
    public String contentText = "";

    public final Notification buildNotification(Context context) {
        // Build the notification.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context, context.getString(R.string.notification_channel_id));

        // Set properties for the notification.
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        notificationBuilder.setContentTitle(context.getString(R.string.notification_title));
        notificationBuilder.setContentText(contentText);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Add the intent, the user would be redirected on notification clicked.
        Intent intent = new Intent(context, AndroidLauncher.class);
        // CLEAR_TASK only works together with NEW_TASK; together they end any existing task of the
        // app, so the launcher's onCreate runs again and sees the extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(context.getString(R.string.notification_start_method_extra_key), true);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, with its extras replaced by those of the latest intent.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                );
        notificationBuilder.setContentIntent(pendingIntent);

        // Make the notification cancelable.
        notificationBuilder.setAutoCancel(true);
        return notificationBuilder.build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Get notification message if it's provided in notification intent.
            String extraMessage = intent.getStringExtra(context.getString(R.string.notification_content_extra));
            // A missing extra becomes an empty string, so setContentText never receives null.
            contentText = extraMessage == null ? "" : extraMessage;

            // Create notification channel if API version >= 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName =
                        context.getString(R.string.notification_channel_name);
                String channelDescription =
                        context.getString(R.string.channel_description);
                int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;

                // Create the channel.
                NotificationChannel notificationChannel =
                        new NotificationChannel(
                                context.getString(R.string.notification_channel_id),
                                channelName,
                                channelImportance
                        );
                notificationChannel.setDescription(channelDescription);

                // Register the channel with the system.
                NotificationManager notificationManager =
                        context.getSystemService(NotificationManager.class);

                // getSystemService can return null; in that case the channel is skipped.
                if (notificationManager != null) {
                    // Creating a channel that already exists only updates its name and
                    // description, so this can run on every broadcast.
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            Notification notification = buildNotification(context);

            // Show the notification with a fixed ID, so a new one replaces the previous one.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.notify(777, notification);
            Log.d("Notifications", "Notification send");
        } catch (Exception e) {
            // Only the exception message is logged, so nothing thrown escapes onReceive.
            Log.w("Notifications", "Notification sending failed: " + e.getMessage());
        }
    }
}
