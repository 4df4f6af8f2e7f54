/*
 * Registers the app's notification channels and hands out ready-made notification builders, plus a
 * pending intent that reopens the main screen with a link. The constructor registers three
 * channels on Android O and later, so builders that name those channel IDs post to channels that
 * already exist. The link builder starts from the base builder and adds its own text, high
 * priority and an indeterminate progress bar. The NotificationManager is fetched lazily and cached
 * in a field, so the Context passed on the first getNotificationManager call decides where it
 * comes from.
 */
package com.bridaria.bdownloader.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bridaria.bdownloader.ui.ActMain2;
import com.bridaria.video.downloader.like.R;

import java.util.Random;

public class NotificationHelper {

    private Context context;
    private NotificationManager notificationManager;


    /**
     * NotificationChannel exists only from API 26, so older devices register nothing, and
     * NotificationCompat ignores the channel ID there.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(context);
        }
    }

    /**
     * Registering an ID that already exists only updates the channel's name, so building another
     * helper creates no duplicates. Importance is fixed once a channel first exists, so changing
     * the IMPORTANCE constants has no effect on devices that already have these channels.
     */
    private void createNotificationChannels(Context context) {


        NotificationChannel first = new NotificationChannel("com.km.tutsplustalerts.service_2",
                "SERVICE_CHANNEL_2",
                NotificationManager.IMPORTANCE_MIN);


        getNotificationManager(context).createNotificationChannel(first);

        NotificationChannel downLoad = new NotificationChannel("com.km.tutsplustalerts.download3",
                "DownLoad_CHANNEL3",
                NotificationManager.IMPORTANCE_HIGH);


        getNotificationManager(context).createNotificationChannel(downLoad);

        NotificationChannel getLinkChannel = new NotificationChannel("com.km.tutspltalerts.Link",
                "Get_Link_CHANNEL",
                NotificationManager.IMPORTANCE_HIGH);


        getNotificationManager(context).createNotificationChannel(getLinkChannel);
    }

    /**
     * Uses a fresh Random on each call and returns 0 to 99999 inclusive; IDs are not tracked, so a
     * repeated value makes the later notify replace the notification already shown with that ID.
     */
    static int generateNotificationId() {
        Random rand = new Random();
        return rand.nextInt(100000);
    }

    public NotificationCompat.Builder buildBaseNotification(Context context, String channel) {

        NotificationCompat.Builder noteBuilder = null;
        // Before Lollipop the launcher drawable is the small icon; from API 21 the system download
        // glyph replaces it, while the launcher bitmap stays the large icon.
        int iconnew = R.drawable.ic_launchernew;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iconnew = android.R.drawable.stat_sys_download;
        }
        Bitmap notebg = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launchernew);
        noteBuilder = new NotificationCompat.Builder(context, channel);
        noteBuilder.setContentTitle(context.getString(R.string.app_name));
        noteBuilder.setLargeIcon(notebg);
        noteBuilder.setSmallIcon(iconnew);
        noteBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        noteBuilder.setDefaults(19);
        return noteBuilder;
    }


    /**
     * Starts from the base builder on the link channel and then overrides its title, priority and
     * icons; noteTitle goes into the content info slot, and the icon choice mirrors
     * buildBaseNotification.
     */
    NotificationCompat.Builder buildLinkNotification(Context context, String noteTitle) {
        int icon = R.drawable.ic_launchernew;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = android.R.drawable.stat_sys_download;
        }

        Bitmap notebg = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launchernew);

        NotificationCompat.Builder noteBuilder = buildBaseNotification(context, "com.km.tutspltalerts.Link");
        noteBuilder.setContentTitle(context.getString(R.string.Downloading_Get_URL));
        noteBuilder.setContentText(context.getString(R.string.Loading_));
        noteBuilder.setContentInfo(noteTitle);
        noteBuilder.setChannelId("com.km.tutspltalerts.Link");
        noteBuilder.setTicker(context.getString(R.string.Loading_));
        noteBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        noteBuilder.setLargeIcon(notebg);
        noteBuilder.setSmallIcon(icon);

        // A max of 100, progress 0 and indeterminate true show an animated bar with no percentage
        // while the link is being fetched.
        noteBuilder.setProgress(100, 0, true);
        // Tapping the notification removes it.
        noteBuilder.setAutoCancel(true);

        return noteBuilder;
    }


    /**
     * Opens ActMain2 with action "Action_link" and the link in the "link" extra, which
     * ActMain2.handleIntent puts back into the input field on a fresh start.
     */
    PendingIntent createLinkPendingIntent(String link) {

        Intent intent = new Intent(context, ActMain2.class);
        intent.setAction("Action_link");
        intent.putExtra("link", link);
        // CLEAR_TASK together with NEW_TASK wipes the existing task before ActMain2 starts, so it
        // opens with savedInstanceState null, which handleIntent needs before it will accept the
        // link.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The request code is drawn from 0 to 99. Android matches PendingIntents by intent and
        // request code, so a different code keeps one link's intent from being merged into
        // another's.
        return PendingIntent.getActivity(context,
                (int) (Math.random() * 100), intent, 0);
    }

    /**
     * Caches the manager on the first call; later calls ignore their context argument.
     */
    public NotificationManager getNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
