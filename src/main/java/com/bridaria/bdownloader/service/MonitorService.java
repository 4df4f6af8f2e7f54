/*
 * Runs as a foreground service on API 26+ that watches the clipboard and turns copied Likee video
 * links into downloads. A clip change sends the service an ACTION_GET_LINK intent. loadLink
 * throttles links, downloads direct .mp4 URLs at once, and otherwise resolves the page with
 * LinkParser, whose onStart callback hands the media URL to startDownloadFromLink. That method
 * either sends an ACTION_DOWNLOAD intent back through onStartCommand and handleIntent, which pick
 * Fetch or the system DownloadManager by preference, or calls DownloadHelper directly. A receiver
 * for DownloadManager completions posts a notification for each finished download, and the static
 * running flag records whether the listeners are set up.
 */
package com.bridaria.bdownloader.service;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.DownloadItem;
import com.bridaria.bdownloader.LinkUtils;
import com.bridaria.bdownloader.MyApp;
import com.bridaria.bdownloader.parser.HashUtil;
import com.bridaria.bdownloader.parser.LinkParser;
import com.bridaria.bdownloader.listener.DownloadListener;
import com.bridaria.bdownloader.ui.ActMain2;
import com.bridaria.bdownloader.util.AnalyticsTracker;
import com.bridaria.bdownloader.util.AppUtils;
import com.bridaria.bdownloader.util.PrefsHelper;
import com.bridaria.video.downloader.like.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.UnknownFormatConversionException;

/**
 * Acts as the clipboard listener itself: startListening registers this instance and
 * attemptStopClippBoardListening removes it.
 */
public class MonitorService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Static, so it is shared by every caller in the process. launch skips starting when it is
     * true, startDownloadFromLink picks the intent path when it is true, and startListening uses
     * it to do its setup only once. shutdownService and onDestroy set it back to false.
     */
    public static boolean running = false;
    /**
     * Cached foreground notification builder, created on the first startListening call on API 26+
     * and reused on later starts.
     */
    NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notifier;
    protected NotificationHelper notificationHelper;
    /**
     * Watermark prefix copied from MyApp.watermark in onCreate and on each action that reaches the
     * default branch; loadLink passes it to LinkParser as watermarkParam.
     */
    String urlPrefix="";
    private ClipboardManager clipboardManager;
    private BroadcastReceiver downloadReceiver;
    /**
     * Stops registerDownloadReceiver from registering twice; unregisterDownloadReceiver clears it.
     */
    boolean receiverRegistered;


    /**
     * Removes the clipboard listener, leaves the foreground state and stops the service. On API
     * 26+ stopForeground(true) also removes the notification. The download receiver stays
     * registered until onDestroy.
     */
    private void shutdownService() {
        FirebaseCrashlytics.getInstance().log("stopSarvce");
        try {
            // Closing the shared Fetch instance may throw. The exception is swallowed so the
            // clipboard listener is still removed and the service still stops.
            closeDownloader();
        } catch (Exception e) {
        }
        attemptStopClippBoardListening();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FirebaseCrashlytics.getInstance().log("stopForeground");
            // Leaves the foreground state only when startListening put the service there; the flag
            // is cleared either way.
            if (running) stopForeground(true);
            running=false;
            stopSelf();
        } else {
            // Below API 26 startListening never calls startForeground, so stopping the service is
            // enough.
            running=false;
            FirebaseCrashlytics.getInstance().log("stop cancel");
            stopSelf();
        }
        running=false;
    }
    /**
     * Looks up one DownloadManager record by id. Returns true only when the download finished
     * successfully, after posting the completion notification. Failed, pending, running or
     * unmatched records return false, and the cursor is closed on every path that obtains one.
     */
    private static boolean handleDownloadStatus(Context context, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        DownloadManager downloader = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        Cursor cursor = downloader.query(query);
        if (cursor == null) {
            return false;
        } else {
             // moveToFirst is false when no record matches the id, which leads to false.
             if (cursor.moveToFirst()) {
                 int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                 switch (status) {
                     //when success download mStatus
                     case DownloadManager.STATUS_SUCCESSFUL:
                         // The long id is cast to int and used as both the notification id and the
                         // PendingIntent request code, so download 42 gets notification 42. The
                         // title column holds the name DownloadHelper set with setTitle.
                         showCompleteNotification(context, (int) downloadId, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)));
                         cursor.close();
                         try {
                             // An exception while counting is ignored, so the result is still
                             // true.
                             MyApp.incrementDownloadRunCount();
                         } catch (Exception e) {
                         }
                         return true;
                     case DownloadManager.STATUS_FAILED:
                         int  reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                         // Wraps the numeric failure reason in an exception message such as
                         // "STATUS_FAILED:<reason>" so that Crashlytics records it.
                         FirebaseCrashlytics.getInstance().recordException(new UnknownFormatConversionException("STATUS_FAILED:"+reason));
                         break;
                 }
             }
             cursor.close();
        }
        return false;
    }
    private void cancelDownload(int id) {
        // Cancels a Fetch download by its Fetch id; DownloadManager downloads are not touched.
        MyApp.getInstance().getFetch().cancel(id);
    }
    private void unregisterDownloadReceiver() {
        try {
            // The flag is cleared before unregistering, so registerDownloadReceiver can register
            // again even if unregisterReceiver throws. The IllegalArgumentException raised for a
            // receiver that is not registered is ignored.
            receiverRegistered = false;
            if (downloadReceiver != null)
                unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    public void prepare() {
    }

    private void startFetchDownload(Context context, DownloadInfo info, String prefix) {
        // Fixes the "httpss" scheme and removes every occurrence of the watermark prefix before
        // the URL is hashed.
        String mrl = info.getUrl().replace("httpss", "https").replace(prefix, "");
        String name = mrl;
        if (name.contains("?")) {
            StringTokenizer st = new StringTokenizer(name, "?");
            name = st.nextToken();
        }
        int hash = hashUrl(name);
        String fileName = info.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            // The default name is "k" plus the hash with '-' turned into '_'. For example, hash
            // -12345 gives "k_12345" and hash 678 gives "k678".
            fileName = "k" + String.valueOf(hash).replace("-", "_");
        }
        // This check is case-sensitive, so "clip.MP4" becomes "clip.MP4.mp4".
        if (!fileName.endsWith(".mp4")) {
            fileName = fileName + ".mp4";
        }
        info.setFileName(fileName);
        info.setUrl(getDownloadDir().getAbsolutePath() + "/" + info.getFileName());
        DownloadHelper.fetchDownload(context, getDownloadDir().getAbsolutePath(), info.getFileName(), info.getUrl());
    }

    /**
     * Derives the name the same way as startFetchDownload, but queues with the platform
     * DownloadManager through DownloadHelper.enqueueDownload and its fallbacks.
     */
    private void startSystemDownload(DownloadInfo info, String prefix) {
        // Also percent-encodes square brackets, "[" to "%5B" and "]" to "%5D", before hashing;
        // "httpss" is left for DownloadHelper to fix.
        String url = info.getUrl().replace(prefix, "").replace("[", "%5B").replace("]", "%5D");
        String name = url;
        if (name.contains("?")) {
            StringTokenizer st = new StringTokenizer(name, "?");
            name = st.nextToken();
        }
        int hash = hashUrl(name);
        String fileName = info.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "k" + String.valueOf(hash).replace("-", "_");
        }
        if (!fileName.endsWith(".mp4")) {
            fileName = fileName + ".mp4";
        }
        info.setFileName(fileName);
        info.setUrl(getDownloadDir().getAbsolutePath() + "/" + info.getFileName());
        DownloadHelper.enqueueDownload(this, new File(getDownloadDir().getAbsolutePath(), info.getFileName()), info.getUrl());
    }

    private void closeDownloader() {
        // Closes the shared Fetch instance; called during shutdown and for ACTION_PAUSE_ALL.
        MyApp.getInstance().getFetch().close();
    }

    /**
     * A function to generate message digest using an instance of MessageDigest
     */
    public static int hashUrl(String url) {
        // Hashes the URL's UTF-8 bytes with MD5, writes the digest as 32 lowercase hex characters,
        // and returns String.hashCode of that text. The result can be negative, and equal URLs
        // always give equal values.
        try {
            byte[] hash = null;
            // Both branches hash the same UTF-8 bytes; the charset-name form serves releases below
            // API 19, where StandardCharsets is not available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                hash = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            } else {
                hash = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            }
            //converting byte array to Hexadecimal String
            StringBuilder sb = new StringBuilder(2 * hash.length);
            for (byte b : hash) {
                // Masking with 0xff maps each byte to 0..255, so a byte of -1 prints as "ff"
                // instead of a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().hashCode();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                // The fixed seed makes this fallback return the same number on every call, so
                // every URL then maps to the same name.
                return new Random(12223).nextInt();
            }
    }

    /**
     * Posts a silent, high-priority notification titled with the download's title. Tapping it
     * dismisses it and opens ActMain2 with action "file" and the title in the "filename" extra.
     */
    private static NotificationCompat.Builder showCompleteNotification(Context context, int mId, String str) {
        String channelId="";
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the channel is created on every call; creating a channel with an id that
            // already exists does not add a second channel.
            channelId = "com.km.tutspl.DownLoad_Complete";
            CharSequence name = "DownLoad_Complete";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            // An empty sound URI keeps the channel silent.
            mChannel.setSound(Uri.EMPTY,null);
            notificationManager.createNotificationChannel(mChannel);
        }
        AnalyticsTracker.logDownloadState("onComplete");
        Intent notificationIntent = new Intent(context, ActMain2.class);
        notificationIntent.setAction("file");
        notificationIntent.putExtra("filename", str);
        // CLEAR_TASK together with NEW_TASK starts ActMain2 in a fresh task, replacing the task
        // that was open.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Using the notification id as the request code keeps each completion's PendingIntent
        // separate, so a later download does not reuse an earlier one's filename extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, mId, notificationIntent, 0);
        // On Lollipop and later a system download icon serves as the small icon.
        int smallIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? android.R.drawable.stat_sys_download : R.drawable.ic_launchernew;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launchernew);
        // Uses the same channel id as above; below API 26 the id is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.km.tutspl.DownLoad_Complete");
        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(smallIcon);
        builder.setOnlyAlertOnce(true);
        builder.setSound(null);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setVibrate(null);
        builder.setGroupSummary(false);
        builder.setContentTitle(str);
        builder.setContentText(context.getString(R.string.clickToOpenVideo) + " " + context.getString(R.string.DownloadComplete));
        // A zero maximum with indeterminate set to false shows no progress bar.
        builder.setProgress(0, 0, false);
        builder.setContentInfo(str);
        builder.setDefaults(NotificationCompat.FLAG_AUTO_CANCEL);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        String id = "com.km.tutspl.DownLoad_Complete";
        builder.setChannelId(id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            notificationManager.notify(mId, builder.build());
        }else {
            notificationManager.notify(mId, builder.build());
        }
        return builder;
    }

    /**
     * Registers a receiver for ACTION_DOWNLOAD_COMPLETE that passes each broadcast's download id
     * to handleDownloadStatus; repeat calls return early while receiverRegistered is set.
     */
    private void registerDownloadReceiver() {
        if (receiverRegistered) return;
        receiverRegistered = true;

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without EXTRA_DOWNLOAD_ID are ignored, and errors while querying or
                // notifying are swallowed.
                if (intent.getExtras().containsKey(DownloadManager.EXTRA_DOWNLOAD_ID)) {
                    long downloadId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                    try {
                        handleDownloadStatus(context, downloadId);
                    } catch (Exception e) {
                    }
                }
            }
        };
        // Register the listener
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void initDownloader() {
      MyApp.getInstance().getFetch().D();
    }

    private void onLinkReceived(String link) {
        // Null link text, as from an intent without EXTRA_TAG, is dropped.
        if (link == null) return;
        loadLink(link);
    }

    /**
     * Time in milliseconds of the last accepted link; loadLink uses it to drop repeats.
     */
    long lastLinkTime = 0;

    private void loadLink(String url) {

        // Ignores links that arrive within 1000 ms of the last accepted one. With lastLinkTime at
        // 5000, a link at 5800 is dropped and a link at 6000 goes through. A dropped link does not
        // move the timestamp.
        if (lastLinkTime + 1000 > System.currentTimeMillis()) {
            return;
        }
        lastLinkTime = System.currentTimeMillis();
        NotificationHelper.generateNotificationId();

        // Being offline is only logged; processing continues.
        if (!AppUtils.isNetworkConnected(this)) {
            FirebaseCrashlytics.getInstance().log("NOOOOOOOOOOOO Enternt Connect");
        }

        final int notificationId = NotificationHelper.generateNotificationId();
        // The link notification is built here but shown only from onComplete or onError.
        final NotificationCompat.Builder builder = notificationHelper.buildLinkNotification(this, url);
        builder.setGroupSummary(false);
        builder.setOnlyAlertOnce(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        LinkParser parser = new LinkParser(url);
        // The parser gets the watermark prefix, and noWatermarkParam is left empty.
        parser.watermarkParam = urlPrefix;
        parser.noWatermarkParam = "";

        long startTime = System.currentTimeMillis();

        // When LinkParser.isDirectMp4Url accepts the URL, parsing is skipped and the download
        // starts at once.
        if (LinkParser.isDirectMp4Url(url)) {
            final String name = HashUtil.md5Hash(url) + ".mp4";
            startDownloadFromLink(url, name);
            return;
        }
        // Anything the parser does not accept as a Likee URL is dropped without a notification.
        if (!parser.isLikeeUrl(url)) return;
        AnalyticsTracker.logSearchStart("parseLink");
        try {
            // parseAsync reports through DownloadListener callbacks. Only onStart starts a
            // download; the others update analytics and the notification.
            parser.parseAsync(new DownloadListener() {
                @Override
                public void onStart(DownloadItem item) {
                    // Clears the pending link notification before handing over. The media URL
                    // comes from item.getDescription() and the file name from item.getName().
                    notifier.cancel(notificationId);
                    FirebaseCrashlytics.getInstance().log("loadLinkInfo onLoad" + item.getDescription());
                    AnalyticsTracker.logSearchInfo("Done");
                    startDownloadFromLink(item.getDescription(), item.getName());
                }

                @Override
                public void onPause(DownloadItem item) {
                    AnalyticsTracker.logSearchInfo("Start");
                }

                @Override
                public void onComplete(DownloadItem item) {
                    // Posts the link notification as built; no download starts from here.
                    notifier.notify(notificationId, builder.build());
                }

                @Override
                public void onError(DownloadItem item) {
                    AnalyticsTracker.logSearchInfo("Error");
                    // Turns the same notification into a failure notice whose tap target is built
                    // from item.mimeType.
                    builder.setContentTitle("Error.... Get Url Link");
                    builder.setContentIntent(notificationHelper.createLinkPendingIntent(item.mimeType));
                    builder.setDefaults(NotificationCompat.FLAG_AUTO_CANCEL);
                    builder.setContentText("Download Failed.");
                    builder.setContentInfo(item.mimeType);
                    builder.setProgress(0, 0, false);
                    notifier.notify(notificationId, builder.build());
                    FirebaseCrashlytics.getInstance().log("loadLinkInfo OnError:" + url);
                    // item.getFilePath() becomes the message of the recorded exception.
                    FirebaseCrashlytics.getInstance().recordException(new Exception(item.getFilePath()));
                    AnalyticsTracker.logErrorAll("All_null");
                }
            });
        }
        catch (Exception er){
            // Exceptions thrown by the parseAsync call itself are only counted in analytics.
            AnalyticsTracker.logSearchInfo("Exception1");
        }
    }


    /**
     * While the service is running, sends the link through an ACTION_DOWNLOAD intent so
     * handleIntent can choose Fetch or DownloadManager. Otherwise it queues directly with
     * DownloadManager. Failures are swallowed.
     */
    public void startDownloadFromLink(String url, String name) {
        try {
            if (running) {
                AnalyticsTracker.logDownloadState("onStartFetch");
                // Only name and url matter here, since DownloadInfo keeps just those two; 12 goes
                // into EXTRA_POSITION and the URL into EXTRA_TAG.
                DownloadInfo info = new DownloadInfo("666", name, "", url);
                startDownload(getApplicationContext(), 12, url, info);
            } else {
                AnalyticsTracker.logDownloadState("onStartManager");
                // The URL is trimmed here, and enqueueDownload appends .mp4 when the name lacks
                // it.
                DownloadHelper.enqueueDownload(this,new File(getDownloadDir().getAbsolutePath(),name),url.trim());
            }
        } catch (Exception e) {
        }
    }

    private File getDownloadDir() {
        return LinkUtils.getDownloadDir(this);
    }

    /**
     * Called from onCreate and from every onStartCommand. On API 26+ it calls startForeground each
     * time, which a service started with startForegroundService must do promptly. The one-time
     * setup below runs only while running is false.
     */
    private void startListening() {
        FirebaseCrashlytics.getInstance().log("startListener1 "+running);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationBuilder == null) {
                    notificationBuilder = buildForegroundNotification(this);
                }
                // FOREGROUND_NOTIFICATION_ID never changes, so repeated calls replace the same
                // notification.
                startForeground(FOREGROUND_NOTIFICATION_ID, notificationBuilder.build());
                FirebaseCrashlytics.getInstance().log("startListener1 foreground "+FOREGROUND_NOTIFICATION_ID);
            }
            if (!running) {
                // Set before the setup, so a later call skips it even if this attempt fails
                // part-way.
                running = true;
                initDownloader();
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        FirebaseCrashlytics.getInstance().log("startListener1 mClipManager");
                        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        if (clipboardManager != null) {
                            clipboardManager.addPrimaryClipChangedListener(MonitorService.this);
                        }
                    }
                };
                // The Runnable runs directly on the calling thread, so the clipboard listener is
                // in place before the receiver is registered.
                task.run();
                running = true;
                registerDownloadReceiver();
            }
        } catch (Exception e) {
            // Failures are logged and the service keeps running; running may already be true at
            // this point.
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
        FirebaseCrashlytics.getInstance().log("startListener1 IsRun"+running);
    }

    /**
     * Id of the ongoing service notification, passed to startForeground on every start.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 12546;

    /**
     * Intent actions: onStartCommand handles link, start and stop itself and passes the rest to
     * handleIntent.
     */
    private static final String ACTION_START_SERVICE = "com.njb.likeea.demo:action_start_service";
    private static final String ACTION_DOWNLOAD = "com.njb.likeea.demo:action_download";
    private static final String ACTION_GET_LINK = "com.njb.likeea.demo:action_get_link";
    private static final String ACTION_STOP = "com.njb.likeea.demo:action_stop";
    private static final String ACTION_CANCEL = "com.njb.likeea.demo:action_cancel";
    private static final String ACTION_PAUSE = "com.njb.likeea.demo:action_pause";
    private static final String ACTION_PAUSE_ALL = "com.njb.likeea.demo:action_pause_all";
    private static final String ACTION_CANCEL_ALL = "com.njb.likeea.demo:action_cancel_all";
    private static final String ACTION_RESUM_ALL = "com.njb.likeea.demo:action_resum_all";

    /**
     * Extra keys: EXTRA_TAG holds a URL or a Fetch id, and EXTRA_APP_INFO holds a serialized
     * DownloadInfo.
     */
    private static final String EXTRA_TAG = "extra_tag";
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_APP_INFO = "extra_app_info";

    /**
     * Sends an ACTION_DOWNLOAD intent to this service with the DownloadInfo as a Serializable
     * extra; handleIntent does the work.
     */
    public static void startDownload(Context context, int id, String tag, DownloadInfo obj) {
        Intent i = new Intent(context, MonitorService.class);
        i.setAction(ACTION_DOWNLOAD);
        i.putExtra(EXTRA_POSITION, id);
        i.putExtra(EXTRA_TAG, tag);
        i.putExtra(EXTRA_APP_INFO, obj);
        startCompat(context, i);
    }

    /**
     * Sends the link as EXTRA_TAG under ACTION_GET_LINK; onStartCommand passes it to loadLink.
     */
    public static void requestLink(Context context, String url) {
        Intent i = new Intent(context, MonitorService.class);
        i.setAction(ACTION_GET_LINK);
        i.putExtra(EXTRA_TAG, url);
        startCompat(context, i);
    }

    /**
     * On API 26+ uses startForegroundService, which obliges the service to call startForeground
     * soon after; startListening does this at the top of each onStartCommand.
     */
    private static void startCompat(Context context, Intent i) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(i);
        }else{
            context.startService(i);
        }
    }


    /**
     * Does nothing while running is true, so a second launch does not start the service again.
     */
    public static void launch(Context context, String str, DownloadInfo info) {
        if (running) return;
        Intent startIntent;
        startIntent = new Intent(context, MonitorService.class);
        startIntent.setAction(ACTION_START_SERVICE);
        startIntent.putExtra(EXTRA_TAG, str);
        startIntent.putExtra(EXTRA_APP_INFO, info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startIntent);
        }else{
            context.startService(startIntent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance().log("onCreate1");
        // The helpers are set up before startListening because loadLink and its callbacks use
        // notificationHelper and notifier.
        notificationHelper = new NotificationHelper(this);
        notifier = NotificationManagerCompat.from(getApplicationContext());
        FirebaseCrashlytics.getInstance().setCustomKey("SDK_INT", Build.VERSION.SDK_INT);
        startListening();
        // urlPrefix is read after startListening; nothing in startListening uses it.
        urlPrefix = MyApp.watermark;
        prepare();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused by returning null, so the service is only started, never bound.
        return null;
    }


    /**
     * Builds the ongoing notification for startForeground. NotificationChannel needs API 26, which
     * holds because startListening calls this only on 26+.
     */
    NotificationCompat.Builder buildForegroundNotification(Context context) {
        FirebaseCrashlytics.getInstance().log("getForeground_NotificationO");
        Intent buttonIntent = new Intent(context, MonitorService.class);
        String strName = context.getString(R.string.app_name);
        buttonIntent.setAction(ACTION_STOP);
        buttonIntent.putExtra(EXTRA_TAG, "");
        // The Cancel button sends ACTION_STOP back to this service, which then runs
        // shutdownService.
        PendingIntent mPendingCancelIntent = PendingIntent.getService(context, 5555, buttonIntent, 0);

        int smallIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? android.R.drawable.status_bar_item_background : R.drawable.ic_launchernew;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launchernew);
        Intent notificationIntent = new Intent(context, ActMain2.class);
        notificationIntent.setAction("setting");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Tapping the notification opens ActMain2 with action "setting" in a fresh task.
        PendingIntent mNotificationIntent = PendingIntent.getActivity(context, 1234, notificationIntent, 0);

        NotificationManager nMgr;
        NotificationCompat.Builder mBuilder;
        String channelId;
        channelId = "com.km.tutsplustalerts.service_2";
        CharSequence name = "SERVICE_CHANNEL_2";
        // IMPORTANCE_MIN keeps the ongoing notification silent and low in the shade.
        int importance = NotificationManager.IMPORTANCE_MIN;
        NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
        nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nMgr != null) {
            nMgr.createNotificationChannel(mChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setContentTitle(strName + " " + context.getString(R.string.is_Running));
        mBuilder.setContentText(context.getString(R.string.copy_Link_To_Download_));
        mBuilder.setSmallIcon(smallIcon);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_clear_white_24dp, "Cancel", mPendingCancelIntent));
        mBuilder.setContentIntent(mNotificationIntent);
        // The large icon is left out only on API 26 and 27.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            mBuilder.setLargeIcon(bitmap);
        }
        return mBuilder;
    }

    @Override
    public void onPrimaryClipChanged() {
        // Reads the clip text whenever the primary clip changes. Only links that
        // LinkParser.isLikeeVideoUrl accepts are forwarded, by starting the service again with
        // ACTION_GET_LINK rather than calling loadLink directly.
        String url = LinkUtils.getClipboardText(this);
        if (LinkParser.isLikeeVideoUrl(url)) {
            MonitorService.requestLink(this, url);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Runs first so the startForeground requirement is met before any action is handled.
            startListening();
            FirebaseCrashlytics.getInstance().log("onStartCommand");
            if (intent != null) {
                String action = intent.getAction();
                FirebaseCrashlytics.getInstance().log("action" + action);
                if (action != null) {
                    switch (action) {
                        case ACTION_GET_LINK:
                            onLinkReceived(intent.getStringExtra(EXTRA_TAG));
                            return START_STICKY;
                        case ACTION_START_SERVICE:
                            return START_STICKY;
                        // ACTION_STOP from the notification's Cancel button removes the listeners
                        // and stops the service.
                        case ACTION_STOP:
                            // shut down this service
                            shutdownService();
                            return START_STICKY;
                        default:
                            // Any other action refreshes the watermark prefix and goes to
                            // handleIntent.
                            urlPrefix = MyApp.watermark;
                            return handleIntent(intent);
                    }
                }
            }
        } catch (Exception er) {
            FirebaseCrashlytics.getInstance().recordException(er);
        }
        // Reached for a null intent, a null action or after an exception; handleIntent returns
        // START_STICKY at once in the first two cases.
        return handleIntent(intent);
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private void attemptStopClippBoardListening() {
        try {
            // Removes this service as the clipboard listener; failures are ignored.
            if (clipboardManager != null) clipboardManager.removePrimaryClipChangedListener(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        if (MyApp.getInstance().getFetch().isClosed())
            closeDownloader();
        FirebaseCrashlytics.getInstance().log("onDestroy");
        // Clears the shared flag and unregisters the completion receiver, which shutdownService
        // leaves registered.
        running = false;
        unregisterDownloadReceiver();
        super.onDestroy();
    }

    private void releaseResources() {
    }

    /**
     * Reads EXTRA_TAG and EXTRA_APP_INFO, then acts on the download and Fetch control actions,
     * returning START_STICKY.
     */
    public int handleIntent(Intent intent) {
         FirebaseCrashlytics.getInstance().log("onStartCmdDown");
         String action = null, tag = null;
        DownloadInfo info = null;
        if (intent == null) return START_STICKY;
        if (intent.getAction() == null) return START_STICKY;
        if (intent.hasExtra(EXTRA_TAG))
             tag = intent.getStringExtra(EXTRA_TAG);
        if(intent.hasExtra(EXTRA_APP_INFO))
             info = (DownloadInfo) intent.getSerializableExtra(EXTRA_APP_INFO);
        action = intent.getAction();
         FirebaseCrashlytics.getInstance().log("onStartCmdDown action2" + action);
        switch (action) {
            case ACTION_DOWNLOAD:
                if (info != null) {
                    String prefx = MyApp.watermark;
                    // Above API 19, the PrefsHelper.isMyDown setting chooses Fetch when true and
                    // DownloadManager when false. On API 19 and below, Fetch is always used.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        if (PrefsHelper.isMyDown(this)) {
                            startFetchDownload(this, info, prefx);
                        } else {
                            startSystemDownload(info, prefx);
                        }
                    } else {
                        startFetchDownload(this, info, prefx);
                    }
                }
                break;

            case ACTION_CANCEL:
                // tag must be a numeric Fetch id here; otherwise Integer.valueOf throws
                // NumberFormatException.
                cancelDownload(Integer.valueOf(tag));
                break;
            case ACTION_PAUSE:
                resumeDownload(Integer.valueOf(tag));
                break;
            case ACTION_PAUSE_ALL:
                closeDownloader();
                break;
            case ACTION_CANCEL_ALL:
                releaseResources();
                break;
            case ACTION_RESUM_ALL:
                break;
        }
        return START_STICKY;
    }
    private void resumeDownload(int id) {
        // Resumes a paused Fetch download by its id.
        MyApp.getInstance().getFetch().resume(id);
    }

}
