package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import b.i.b.j_2;
import b.i.b.n;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.activities.SplashActivity;
import com.lannera.lostweigh.womenworkout.utils.MyBroadcastReceiver;

public class NotificationHelper {
    public static void showNotification(Context context, int id) {

        // Any failure is printed and swallowed, so the caller gets no exception and no
        // notification.
        try {
            Intent intent = new Intent(context, SplashActivity.class);
            // Opening from the notification starts SplashActivity in a fresh task and clears that
            // task's existing activities.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_CANCEL_CURRENT replaces any matching PendingIntent, so the newest intent is the
            // one that gets sent.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            Intent snoozeIntent = new Intent(context, MyBroadcastReceiver.class);
            snoozeIntent.setAction("com.lannera.lostweigh.womenworkout.cancel_notifycation");
            // The receiver reads id to act on this notification; with flags 0, an existing
            // matching broadcast PendingIntent keeps its earlier extras.
            snoozeIntent.putExtra("id", id);
            PendingIntent snoozePendingIntent =
                    PendingIntent.getBroadcast(context, 0, snoozeIntent, 0);

            Intent startIntent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent startPendingIntent = PendingIntent.getActivity(context, 0, startIntent, 0);
            // The same CHANNEL_ID goes to the builder and to the channel created on Android O and
            // later.
            String CHANNEL_ID = "811";
            j_2 mBuilder = new j_2(context, CHANNEL_ID);
            mBuilder.h = Notification.PRIORITY_DEFAULT;
            mBuilder.o.icon = R.drawable.ic_notification;
            mBuilder.g(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
            mBuilder.f(context.getResources().getString(R.string.title_notify));
            mBuilder.e(context.getResources().getString(R.string.content_notify));
            mBuilder.h = Notification.PRIORITY_DEFAULT;
            mBuilder.f = contentIntent;
            mBuilder.d(true);
            mBuilder.a(0, context.getResources().getString(R.string.snooze), snoozePendingIntent);
            mBuilder.a(0, context.getResources().getString(R.string.start_notify), startPendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "Female Fitness - Women Workout";
                String Description = "Female Fitness - Women Workout";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel;
                    try {
                        mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                        mChannel.setDescription(Description);
                        // Creating a channel with an id that already exists updates its name and
                        // description instead of adding a new channel.
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        notificationManager.createNotificationChannel(mChannel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mBuilder.m = CHANNEL_ID;
            }

            n notificationManager = new n(context);
            Notification notification = mBuilder.b();
            final boolean useSideChannel = notification.extras != null &&
                    notification.extras.getBoolean("android.support.useSideChannel");
            // The useSideChannel extra chooses between passing the notification to
            // notificationManager.a and posting it directly.
            if (useSideChannel) {
                notificationManager.a(
                        new n.a_2(context.getPackageName(), id, null, notification));

                notificationManager.g.cancel(null, id);
            } else {
                // The caller's id is used on both paths, so calls with the same id act on the same
                // notification.
                notificationManager.g.notify(null, id, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
