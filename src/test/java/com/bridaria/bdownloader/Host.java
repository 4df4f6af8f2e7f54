/*
 * Host keeps a stack of ActivityControllers: start pushes one and stops the one it covers, and top
 * reads the newest that is not finishing. settle is the pump. It idles the main looper and calls
 * deliver, which handles one queued item per call: an activity intent, then a service intent, then
 * a DownloadManager request. Settling stops only after 40 passes in a row with nothing delivered.
 * The web server is made on the first serve and shared by every later page until stop.
 */
package com.bridaria.bdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.bridaria.bdownloader.service.MonitorService;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the phone's part around the app under Robolectric: starts the activities and delivers the
 * service intents that the app starts, does the system DownloadManager's work, serves web pages on
 * 127.0.0.1, answers permission requests (Allow, or Deny when denyPermissions is set) and runs the
 * main looper, its clock and background work until nothing is left. As on a phone, the public
 * Download folder lies in the external storage root, the media scanner calls back (Scanner) and a
 * stopped video player reads position 0 (Player); both apply to every run in robolectric.properties.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in start order, never removed. Finished activities stay in the list and top
     * skips them.
     */
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * One instance per service class, made on the first intent and reused, so later starts reach
     * the same object as a started service would.
     */
    public final Map<Class<?>, Service> services = new HashMap<>();
    /**
     * Started intents with no component, such as share choosers, kept for the caller to inspect.
     */
    public final List<Intent> unresolved = new ArrayList<>();
    /**
     * Read at each permission answer, so it must be set before the tap that asks.
     */
    public boolean denyPermissions;
    /**
     * Keyed by exact request path, without the query. The server thread reads it, and serve writes
     * it.
     */
    private final Map<String, byte[]> pages = new HashMap<>();
    private HttpServer server;
    /**
     * The number of DownloadManager requests already handled. The next request to handle has this
     * number as its id.
     */
    private long handledDownloads;
    /**
     * Counted per delivered service intent, so the first onStartCommand gets startId 1.
     */
    private int startId;

    public Host() {
        // Static fields can keep values from an earlier run in the same JVM, so these two are
        // cleared for each new Host.
        MonitorService.running = false;
        MyApp.fetchInstance = null;
        // Points the public folders at the storage root, so Download lies directly under it, as
        // tests and list() expect.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            // Calls the listener at once with a file Uri for each path. A null listener gets
            // nothing.
            if (l != null) for (String p : paths) l.onScanCompleted(p, Uri.fromFile(new File(p)));
        }
    }

    @Implements(VideoView.class)
    public static class Player extends ShadowVideoView {
        @Implementation
        @Override
        protected void stopPlayback() {
            // Seeking to 0 after stopping is what makes a stopped player read position 0.
            super.stopPlayback();
            super.seekTo(0);
        }
    }

    /** Serves body under path (e.g. "/l.likee.video/v/abc") and returns its full link. */
    public String serve(String path, byte[] body) throws Exception {
        // Port 0 lets the OS pick a free port. The server is created once, and later calls only
        // add to pages.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] page = pages.get(exchange.getRequestURI().getPath());
                // A length of -1 sends a 404 with no body. A served page gets a 200 with its exact
                // length.
                exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
                if (page != null) exchange.getResponseBody().write(page);
                exchange.close();
            });
            server.start();
        }
        pages.put(path, body);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        // stop(0) closes at once without waiting for open exchanges. pages stays filled.
        if (server != null) server.stop(0);
    }

    public Activity start(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        // top is read before setup, because the new activity's own creation may finish or start
        // others.
        Activity previous = top();
        controller.setup();
        // An activity that finished itself, such as a splash handing over, is left alone. One
        // still alive is paused and stopped as the new one covers it.
        if (previous != null && !previous.isFinishing()) {
            activities.get(activities.indexOf(controllerOf(previous))).pause().stop();
        }
        activities.add(controller);
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an explicit component. deliver sends intents with none to unresolved instead.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : activities) if (c.get() == activity) return c;
        return null;
    }

    /** The activity on screen: the last started one that is not finishing. */
    public Activity top() {
        // Scans from the newest, so finished activities on top are passed over.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) return activities.get(i).get();
        }
        return null;
    }

    public <T extends Service> T service(Class<T> cls) {
        // Created and onCreate called only the first time the class is asked for.
        return cls.cast(services.computeIfAbsent(cls, c -> Robolectric.buildService(cls).create().get()));
    }

    public void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void tap(int id) {
        View view = top().findViewById(id);
        // A missing id gives a null view here. After the click, settle runs everything the click
        // started.
        view.performClick();
        settle();
    }

    /** Runs everything the app started, the clock moving as it waits, until nothing has happened for a second. */
    public void settle() {
        // quiet counts passes in a row with nothing delivered. Any delivery resets it to 0.
        int quiet = 0;
        while (quiet < 40) {
            // Looper work alone does not count as activity; only deliver resets quiet.
            shadowOf(Looper.getMainLooper()).idle();
            if (deliver()) {
                quiet = 0;
            } else {
                quiet++;
                // The fake clock moves 25 ms, and a real 25 ms sleep lets the server and the app's
                // worker threads progress. 40 such passes make about one second of both.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private boolean deliver() {
        // Activities are checked first, so a started screen is up before any queued service or
        // download is handled.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent != null) {
            // Permission requests are answered here, not started as activities.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) answerPermissions(intent);
            else if (intent.getComponent() == null) unresolved.add(intent);
            else start(intent);
            return true;
        }
        intent = shadowOf(app).getNextStartedService();
        if (intent != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // Called directly with flags 0, and no onStartCommand return value is acted on.
                service(cls).onStartCommand(intent, 0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        return downloadQueued();
    }

    /** Plays the system's permission screen: the user taps Allow (or Deny) and the activity gets the answer. */
    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested permission gets the same answer.
        int[] results = new int[names.length];
        Arrays.fill(results, denyPermissions ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        // Granted in the shadow too, so later permission checks see it.
        if (!denyPermissions) shadowOf(app).grantPermissions(names);
        // Delivered to the current top activity as the result of the system request, carrying the
        // names and results arrays.
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Does what Android's DownloadManager does for each new request: download, mark, announce. */
    private boolean downloadQueued() {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        // Returns false when every request is already handled, which lets settle count a quiet
        // pass.
        if (handledDownloads >= shadow.getRequestCount()) return false;
        long id = handledDownloads++; // Robolectric numbers requests from 0
        DownloadManager.Request request = shadow.getRequest(id);
        ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
        // The shadow request's URI and destination are what the app set when it queued the
        // download.
        boolean ok = fetch(shadowRequest.getUri().toString(), new File(shadowRequest.getDestination().getPath()));
        shadowRequest.setStatus(ok ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
        // The completion broadcast carries the id, so receivers can query the status just set.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return true;
    }

    private static boolean fetch(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, for example a 404 for an unserved path, fails without
            // creating the file.
            if (connection.getResponseCode() != 200) return false;
            // Creates the destination folders, as DownloadManager does.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return true;
        } catch (Exception e) {
            // Any failure, including a refused connection, marks the download failed instead of
            // throwing.
            return false;
        }
    }
}
