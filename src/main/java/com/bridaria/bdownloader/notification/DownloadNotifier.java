/*
 * Turns Fetch download events into one status-bar notification per download, keyed by the download
 * id. Each callback fetches or creates a cached NotificationCompat.Builder for that id, updates
 * its text, progress and channel, and reposts it under the same id, so each event replaces the
 * previous one. The constructor registers two channels: a default-importance one for most states
 * and a high-importance one that progress updates switch to. Completion adds a tap action and a
 * media scan. On error, the failure is logged, the partial file is deleted and the same URL is
 * enqueued again.
 */
package com.bridaria.bdownloader.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.MyApp;
import com.bridaria.bdownloader.service.DownloadHelper;
import com.bridaria.bdownloader.ui.ActMain2;
import com.bridaria.bdownloader.util.AnalyticsTracker;
import com.bridaria.video.downloader.like.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Must be registered as a Fetch listener; it holds no download state itself beyond the cached
 * builders.
 */
public class DownloadNotifier  implements FetchListener {
    private Context context;

    private NotificationManager notificationManager;
    /**
     * One builder per download id, so successive callbacks build on the previous state instead of
     * starting over. Entries are never removed in this class, and a Hashtable is used so access is
     * synchronized.
     */
    private Map<Integer,NotificationCompat.Builder> notificationBuilders= new Hashtable<>();

    /**
     * Both channels are created here, so on API 26 and above any builder pointing at either
     * channel id has a registered channel to post to.
     */
    public DownloadNotifier(Context context)
    {
        this.context = context;
        createDownloadChannel();
        createInitChannel();
    }

    /**
     * Registers the default-importance channel that most download states post to; below API 26 it
     * only looks up the notification manager.
     */
    private void createDownloadChannel() {
        notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name ="DownLoad_CHANNEL3334";
            int mImortance= NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel= new NotificationChannel(
                    "com.km.tutspl.download3334",name,mImortance);
            notificationManager.createNotificationChannel(notificationChannel);

        }
    }
    /**
     * Registers the high-importance channel that onProgress moves a download's builder onto.
     */
    private void createInitChannel() {
        notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name ="DownLoad_CHANNEL3Init4";
            int mImortance= NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel= new NotificationChannel(
                    "com.km.tutsplustalerts.download333Init4",name,mImortance);
            NotificationManager notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

        }
    }

    /**
     * Returns only the last path segment, for example "/sdcard/Movies/a.mp4" gives "a.mp4", which
     * every callback uses as the visible name.
     */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * Lazily creates the builder for a download and puts each download in its own group named
     * after its id, for example id 42 gives group "42".
     */
    private NotificationCompat.Builder getBuilder(Download download) {
        if (!notificationBuilders.containsKey(download.getId())) {
            NotificationCompat.Builder builder = createBuilder();
            builder.setGroupSummary(false);
            builder.setGroup("" + download.getId());
            notificationBuilders.put(download.getId(), builder);
        }
        return notificationBuilders.get(download.getId());
    }

    /**
     * Builds the shared starting state: app name and "Downloading" text, silent low priority, and
     * alerting only on the first post.
     */
    private NotificationCompat.Builder createBuilder() {
        int smallIcon;
        Bitmap largeIcon;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Registers the download channel again before the builder references it; recreating an
            // existing channel id does not add a duplicate.
            createDownloadChannel();
        }
        // The system download icon is used from Lollipop on, and the app launcher drawable is used
        // before that.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = android.R.drawable.stat_sys_download;
        }
        else
        {
            smallIcon = R.drawable.ic_launchernew;
        }
        largeIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launchernew);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.km.tutspl.download3334");
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(context.getString(R.string.Downloading));
        builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(smallIcon);
        builder.setOnlyAlertOnce(true);
        builder.setSound(null);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setVibrate(null);
        builder.setGroupSummary(false);
        return builder;
    }

    /**
     * The download id doubles as the notification id, which is what makes each post replace the
     * earlier notification for the same download.
     */
    private void notifyDownload(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        Notification notification = builder.build();
        notificationManager.notify(download.getId(), notification);
    }

    @Override
    public void onAdded(Download download) {
        String fileName = getFileName(download.getFile());
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setChannelId("com.km.tutspl.download3334");
        builder.setContentTitle(fileName);
        builder.setContentText(context.getString(R.string.Downloading));
        // An indeterminate bar with max 100 is shown until real progress arrives.
        builder.setProgress(100, 0, true);
        builder.setSound(null);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setVibrate(null);
        builder.setTicker(context.getString(R.string.Loading_));
        notifyDownload(download);
    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> list, int totalBlocks) {
        String infoString = "onStarted:" + download.getProgress() + ":" + download.getFile();
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setChannelId("com.km.tutspl.download3334");
        builder.setContentTitle( context.getString(R.string.Startdownload));
        builder.setContentText(getFileName(download.getFile()));
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(false);
        builder.setProgress(100, 0, true);
        builder.setTicker(context.getString(R.string.Startdownload) + download.getFile());
        notifyDownload(download);

    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        String infoString = "onProgress:" + download.getProgress() + ":" + download.getFile();
        int progress = download.getProgress();
        String fileName = getFileName(download.getFile());
        NotificationCompat.Builder builder = getBuilder(download);
        // Fetch reports progress as a percentage, so max is fixed at 100; for example 37 fills 37%
        // of the bar and the text reads "37%".
        builder.setProgress(100, progress, false);
        builder.setTicker(progress + "%");
        // Moves this download's later posts onto the high-importance channel created by
        // createInitChannel.
        builder.setChannelId("com.km.tutsplustalerts.download333Init4");
        builder.setOnlyAlertOnce(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(19);
        builder.setContentTitle(fileName);
        builder.setContentText(progress+"%");
        notifyDownload(download);
    }

    @Override
    public void onPaused(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        // A max of 0 removes the progress bar while the download is paused.
        builder.setProgress(0, 0, false);
        builder.setContentText(getFileName(download.getFile()));
        builder.setContentInfo(context.getString(R.string.DownloadPaused));
        builder.setContentTitle(context.getString(R.string.DownloadPaused));
        notifyDownload(download);
    }

    @Override
    public void onResumed(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentText(getFileName(download.getFile()));
        builder.setContentInfo(context.getString(R.string.resume));
        builder.setContentTitle(context.getString(R.string.resume));
        builder.setTicker(download.getTag()+" "+context.getString(R.string.DownloadPaused));
        // Max 0 with indeterminate set shows a moving bar without a measured position.
        builder.setProgress(0, download.getProgress(), true);
        notifyDownload(download);
    }

    @Override
    public void onCompleted(Download download) {
        AnalyticsTracker.logDownloadState("onComplete");
        int smallIcon;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = android.R.drawable.stat_sys_download_done;
        }
        else
        {
            smallIcon = R.drawable.ic_launchernew;
        }
        // The file name travels as the "filename" extra so the opened activity can find the
        // finished file.
        Intent intent = new Intent(context, ActMain2.class);
        intent.setAction("file");
        intent.putExtra("filename",getFileName(download.getFile()) );
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Using the download id as the request code keeps each completed download's PendingIntent
        // distinct; otherwise intents differing only in extras would resolve to the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context ,download.getId()
                , intent, 0);
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentTitle(getFileName(download.getFile()));
        builder.setContentText(context.getString(R.string.clickToOpenVideo)+" "+context.getString(R.string.DownloadComplete));
        builder.setProgress(0, 0, false);
        builder.setContentInfo(getFileName(download.getFile()));
        builder.setSmallIcon(smallIcon);
        builder.setDefaults(Notification.FLAG_AUTO_CANCEL);
        builder.setOnlyAlertOnce(true);
        // Tapping opens the activity, and setAutoCancel below dismisses the notification at the
        // same time.
        builder.setContentIntent(pendingIntent);
        builder.setChannelId("com.km.tutspl.download3334");
        builder.setAutoCancel(true);
        notifyDownload(download);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Scanning with MIME type video/mp4 makes the finished file visible to media apps.
            MediaScannerConnection.scanFile(context, new String[]{download.getFile()},
                    new String[]{"video/mp4"}, null);
        }
        NotificationCompat.Builder builderDone = getBuilder(download);
        builderDone.setContentTitle(context.getString(R.string.Downloading));
        builderDone.setContentText(context.getString(R.string.Downloading));
        // Any exception from the counter is swallowed, so the path analytics below still runs.
        try {
            MyApp.incrementDownloadRunCount();
        } catch (Exception e) {
        }
        AnalyticsTracker.logDownloadPath( new File(download.getFile()).getParent() );
    }

    @Override
    public void onCancelled(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setProgress(0, 0, false);
        builder.setContentText(context.getString(R.string.download_Canceled));
        builder.setTicker(download.getTag()+" "+context.getString(R.string.download_Canceled));
        notifyDownload(download);
    }

    @Override
    public void onWaitingNetwork(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentTitle(getFileName(download.getFile()));
        builder.setSound(null);
        builder.setProgress(100, 0, true);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setVibrate(null);
        builder.setContentText(download.getStatus().name());
        notifyDownload(download);
    }

    @Override
    public void onDeleted(Download download) {
    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {
        // Security exceptions and messages containing "Unsupported path" get an extra Crashlytics
        // breadcrumb before the general logging.
        if(throwable instanceof SecurityException
                || (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("Unsupported path")))
            FirebaseCrashlytics.getInstance().log("Unsupported path ");
        if(error== Error.NO_STORAGE_SPACE)
        {
            NotificationCompat.Builder builder = getBuilder(download);
            builder.setChannelId("com.km.tutspl.download3334");
            builder.setContentTitle("Download Failed.");
            builder.setContentText("NO STORAGE SPACE");
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(false);
            builder.setProgress(100, 0, true);
            builder.setTicker(context.getString(R.string.Startdownload)+ download.getFile());
            notifyDownload(download);
        }
        FirebaseCrashlytics.getInstance().log( download.getUrl());
        FirebaseCrashlytics.getInstance().log("error value: " + error.getValue());
        // Error.valueOf maps the numeric code back to the enum constant, so the log shows the
        // constant name beside its number.
        FirebaseCrashlytics.getInstance().log("error : " + Error.valueOf(error.getValue()));
        // Without a throwable, the error's constant name is used as both the enum and message
        // fields of the analytics event.
        if(null!=throwable) {
            String errorMYMessage = throwable.getMessage();
            FirebaseCrashlytics.getInstance().recordException(throwable);
            AnalyticsTracker.logDownloadError("" + Error.valueOf(error.getValue()), errorMYMessage, "" + error.getValue());
        }
        else
            AnalyticsTracker.logDownloadError("" + Error.valueOf(error.getValue()), "" + Error.valueOf(error.getValue()), "" + error.getValue());

        AnalyticsTracker.logDownloadState("onError");

        {//retry
            String url = download.getUrl();
            if (url.contains("httpss")) {
                url = url.replace("httpss", "https");
            }
            String file = download.getFile();
            File outfile = new File(file);
            // Whatever was written at the target path is removed first, so the re-enqueued
            // download writes to the same path from scratch.
            outfile.delete();
            DownloadHelper.enqueueDownload(context, new File(file), url.trim());
        }

        // Removes this download's notification after the retry has been queued, unless it is the
        // no-storage failure notice posted above.
        if (error != Error.NO_STORAGE_SPACE)
            notificationManager.cancel(download.getId());
    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        // Posts whatever state the builder already has; for a new id that is the default from
        // createBuilder (app name and "Downloading").
        notifyDownload(download);
    }

    @Override
    public void onRemoved(Download download) {
    }
}
