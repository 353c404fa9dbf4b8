/*
 * Posts the app's reminder notification under the caller's id. Tapping it or its start action
 * opens SplashActivity as a new task, and its other action sends a broadcast carrying the id to
 * MyBroadcastReceiver. On Android O and later the channel is created first and the builder is
 * bound to it. Any exception is printed and dropped, so a failure shows nothing and the caller is
 * not told.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.utils.MyBroadcastReceiver;

public class NotificationHelper {
    public static void showNotification(Context context, int id) {

        try {
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK lets the activity start from this non-activity context, and CLEAR_TASK
            // makes the splash screen the task's only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // CANCEL_CURRENT replaces any earlier PendingIntent with request code 0 and a matching
            // intent; recent Android releases require a mutability flag.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent snoozeIntent = new Intent(context, MyBroadcastReceiver.class);
            snoozeIntent.setAction("com.lannera.lostweigh.womenworkout.cancel_notifycation");
            // The receiver reads id to act on this notification; the request code is the id, so
            // each notification's PendingIntent keeps its own extras.
            snoozeIntent.putExtra("id", id);
            PendingIntent snoozePendingIntent =
                    PendingIntent.getBroadcast(context, id, snoozeIntent, PendingIntent.FLAG_IMMUTABLE);

            Intent startIntent = new Intent(context, SplashActivity.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // This uses the same request code as contentIntent and an equal intent, since flags
            // are not part of intent matching, so it resolves to the PendingIntent just created.
            PendingIntent startPendingIntent = PendingIntent.getActivity(context, 0, startIntent, PendingIntent.FLAG_IMMUTABLE);
            String CHANNEL_ID = "811";
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
            mBuilder.setContentTitle(context.getResources().getString(R.string.title_notify));
            mBuilder.setContentText(context.getResources().getString(R.string.content_notify));
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setAutoCancel(true);
            // Icon 0 gives both actions no icon.
            mBuilder.addAction(0, context.getResources().getString(R.string.snooze), snoozePendingIntent);
            mBuilder.addAction(0, context.getResources().getString(R.string.start_notify), startPendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "Female Fitness - Women Workout";
                String Description = "Female Fitness - Women Workout";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel;
                    try {
                        // On O and later, IMPORTANCE_DEFAULT here governs alerting; the builder's
                        // priority applies only below O.
                        mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                        mChannel.setDescription(Description);
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // Creating a channel that already exists does not reset settings the user
                        // changed, so repeating this for each notification keeps the user's
                        // choices.
                        notificationManager.createNotificationChannel(mChannel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mBuilder.setChannelId(CHANNEL_ID);
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            Notification notification = mBuilder.build();
            // The caller's id is the notification's id, so calls with the same id act on the same
            // notification.
            notificationManager.notify(null, id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
