/*
 * Drives MonitorService end to end under Robolectric. Each test starts the service in one of three
 * ways: through the ActMain2 notification switch, through MonitorService.launch, or through
 * startDownload. It then acts through the clipboard, notification pending intents or service
 * intents. The checks cover files in the download directory, the DownloadManager requests recorded
 * by its shadow, and the notifications that were posted. Every action is followed by host.settle
 * before anything is asserted, and tearDown stops the Host after each test. Content comes from
 * host.serve, and its returned address is used as the copied or enqueued link; rewriting that
 * address's path aims a download at a path that was never served.
 */
package com.bridaria.bdownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bridaria.bdownloader.parser.HashUtil;
import com.bridaria.bdownloader.parser.LinkParser;
import com.bridaria.bdownloader.service.DownloadHelper;
import com.bridaria.bdownloader.service.DownloadInfo;
import com.bridaria.bdownloader.service.MonitorService;
import com.bridaria.bdownloader.ui.ActMain2;
import com.bridaria.bdownloader.util.PrefsHelper;
import com.bridaria.video.downloader.like.R;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {
    /**
     * JUnit builds a new instance of the class for every test method, so each test gets its own
     * Host.
     */
    private final Host host = new Host();
    /**
     * Only the bytes are compared with the saved file, so the content need not be a real video.
     */
    private final byte[] video = "not really an mp4".getBytes();

    @After
    public void tearDown() {
        host.stop();
    }

    private void launch() {
        // Starts the watcher the same way the app does and settles, so later copies reach a
        // running service.
        MonitorService.launch(host.app, "", null);
        host.settle();
    }

    private File dir() {
        return LinkUtils.getDownloadDir(host.app);
    }

    /**
     * Shadow of the platform DownloadManager. Its request count, and its requests indexed from 0,
     * show what the code under test enqueued.
     */
    private ShadowDownloadManager dm() {
        return shadowOf((DownloadManager) host.app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private ShadowDownloadManager.ShadowRequest request(long id) {
        return shadowOf(dm().getRequest(id));
    }

    private NotificationManager nm() {
        return (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * String.valueOf turns a missing title into the text "null" instead of throwing, so a failed
     * assertion still shows the mismatch.
     */
    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test // The notification switch in ActMain2 starts the foreground service
    public void switchOnStartsForegroundService() {
        // Clears the stored note flag first, so the activity opens with the service off and the
        // tap is what turns it on.
        MyApp.setNoteShown(false);
        host.start(new Intent(host.app, ActMain2.class).setAction(Intent.ACTION_MAIN));
        host.settle();
        assertFalse(MonitorService.running);
        host.tap(R.id.swhShwNtif);
        assertTrue(MonitorService.running);
        assertTrue(MyApp.isNoteShown());
        // The shadow of the running service keeps the notification passed to startForeground,
        // including its title, text and Cancel action.
        Notification n = shadowOf(host.service(MonitorService.class)).getLastForegroundNotification();
        assertEquals(host.app.getString(R.string.app_name) + " " + host.app.getString(R.string.is_Running), title(n));
        assertEquals(host.app.getString(R.string.copy_Link_To_Download_), String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("Cancel", n.actions[0].title.toString());
    }

    @Test // On a default launch (note flag on, service started) the switch stores off, then on
    public void switchKeepsChoiceAfterDefaultLaunch() {
        // There is no flag reset here, so the test relies on the default note flag being on, which
        // starts the service on launch.
        host.start(new Intent(host.app, ActMain2.class).setAction(Intent.ACTION_MAIN));
        host.settle();
        assertTrue(MonitorService.running);
        host.tap(R.id.swhShwNtif);
        assertFalse(MyApp.isNoteShown());
        host.tap(R.id.swhShwNtif);
        assertTrue(MyApp.isNoteShown());
        assertTrue(MonitorService.running);
    }

    @Test // A copied likee link is resolved and downloaded with Fetch (isMyDown defaults to true)
    public void copiedLinkIsResolvedAndDownloaded() throws Exception {
        String src = host.serve("/likee/video/v_4.mp4", video);
        // The page at link names the video address only in a video tag's src, so the service must
        // fetch the page and follow src to reach the bytes.
        String link = host.serve("/l.likee.video/v/abc", ("<html><body><video src=\"" + src + "\"></video></body></html>").getBytes());
        launch();
        host.copy(link);
        host.settle();
        // The saved name is the md5 of the copied page link, not of the video address. Zero
        // DownloadManager requests shows that Fetch did the download.
        assertArrayEquals(video, Files.readAllBytes(new File(dir(), LinkParser.md5HashCode(link) + ".mp4").toPath()));
        assertEquals(0, dm().getRequestCount());
    }

    @Test // A direct video.like.video mp4 link is downloaded as <md5>.mp4; a second within 1 s is dropped
    public void directMp4LinkGetsMd5NameAndSecondLinkIsDropped() throws Exception {
        String first = host.serve("/likee/video.like.video/a_4.mp4", video);
        String second = host.serve("/likee/video.like.video/b_4.mp4", video);
        launch();
        // Both links are copied before settling, so the second one arrives within the drop window.
        host.copy(first);
        host.copy(second);
        host.settle();
        assertArrayEquals(video, Files.readAllBytes(new File(dir(), HashUtil.md5Hash(first) + ".mp4").toPath()));
        assertFalse(new File(dir(), HashUtil.md5Hash(second) + ".mp4").exists());
    }

    @Test // The Cancel action stops watching and leaves the foreground; launch starts it again
    public void cancelActionStopsServiceAndLaunchRestartsIt() throws Exception {
        launch();
        MonitorService service = host.service(MonitorService.class);
        // Fires the first notification action, which is the Cancel button checked in
        // switchOnStartsForegroundService.
        shadowOf(service).getLastForegroundNotification().actions[0].actionIntent.send();
        host.settle();
        assertFalse(MonitorService.running);
        assertTrue(shadowOf(service).isForegroundStopped());
        // A copy made after cancelling must not start the service again, so no started service is
        // queued.
        host.copy("http://127.0.0.1:9/likee/video.like.video/c_4.mp4");
        assertNull(shadowOf(host.app).getNextStartedService());
        launch();
        assertTrue(MonitorService.running);
        // Reads the instance captured before cancelling, so the test expects launch to bring that
        // same instance back to the foreground.
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test // DownloadManager completion notifies and counts a successful id, not a failed one
    public void downloadManagerCompletionNotifiesSuccessOnly() throws Exception {
        String ok = host.serve("/likee/video/https", video).replace("/https", "/httpss");
        // missing requests /none, a path that was never served, so its download fails.
        String missing = host.serve("/likee/video/x", video).replace("/x", "/none");
        launch();
        int before = MyApp.getDownloadRunCount();
        // The file is passed without an extension; the assertions below show that the title and
        // destination gain .mp4.
        DownloadHelper.enqueueDownload(host.app, new File(dir(), "clip"), ok);
        DownloadHelper.enqueueDownload(host.app, new File(dir(), "bad.mp4"), missing);
        host.settle();
        assertEquals("clip.mp4", request(0).getTitle());
        assertTrue(request(0).getDestination().getPath().endsWith("/Download/LikeeDownlaod/clip.mp4"));
        List<Notification> done = new ArrayList<>();
        // Only notifications on the completion channel count, which filters out others such as the
        // foreground one.
        for (Notification n : shadowOf(nm()).getAllNotifications()) {
            if ("com.km.tutspl.DownLoad_Complete".equals(n.getChannelId())) done.add(n);
        }
        assertEquals(1, done.size());
        assertEquals("clip.mp4", title(done.get(0)));
        // The notification's content intent must open ActMain2 with action file and the file name
        // in the filename extra.
        Intent open = shadowOf(done.get(0).contentIntent).getSavedIntent();
        assertEquals(ActMain2.class.getName(), open.getComponent().getClassName());
        assertEquals("file", open.getAction());
        assertEquals("clip.mp4", open.getStringExtra("filename"));
        // The run counter is read before enqueuing and must grow by exactly one, for the single
        // successful id.
        assertEquals(before + 1, MyApp.getDownloadRunCount());
    }

    @Test // A failed Fetch download deletes the partial file, retries with DownloadManager, drops its notification
    public void fetchErrorRetriesWithDownloadManager() throws Exception {
        // isMyDown is set on explicitly so that startDownload tries Fetch first, because the
        // fallback from Fetch is what this test checks.
        PrefsHelper.setMyDown(host.app, true);
        // Served at /x but requested at /gone, so the Fetch download fails.
        String url = host.serve("/likee/video/x", video).replace("/x", "/gone");
        File part = new File(dir(), "gone.mp4");
        // Creates the partial file beforehand so that its deletion after the failure can be
        // observed.
        Files.write(part.toPath(), video);
        MonitorService.startDownload(host.app, 12, url, new DownloadInfo("666", "gone", "", url));
        host.settle();
        assertFalse(part.exists());
        assertEquals(1, dm().getRequestCount());
        assertEquals(url, request(0).getUri().toString());
        assertEquals(part.getPath(), request(0).getDestination().getPath());
        // The notification id equals the Fetch Request id for the same url and path, so building
        // an equal Request finds the notification that must be gone.
        assertNull(shadowOf(nm()).getNotification(new Request(url, part.getAbsolutePath()).getId()));
    }

    @Test // ACTION_PAUSE with an id resumes that Fetch download; ACTION_PAUSE_ALL closes Fetch and a new one follows
    public void pauseActionsReachFetch() throws Exception {
        String url = host.serve("/likee/video/x", video).replace("/x", "/gone");
        File file = new File(dir(), "gone.mp4");
        MonitorService.startDownload(host.app, 12, url, new DownloadInfo("666", "gone", "", url));
        host.settle();
        Fetch fetch = MyApp.getInstance().getFetch();
        // Uses the same id derivation as the Fetch request, turned into text because the pause
        // intent carries it as a string extra.
        String id = String.valueOf(new Request(url, file.getAbsolutePath()).getId());
        host.app.startService(new Intent(host.app, MonitorService.class).setAction("com.njb.likeea.demo:action_pause").putExtra("extra_tag", id));
        host.settle();
        // The count reaches two: one request from startDownload's fallback, and one more after the
        // pause action resumes the failing download.
        assertEquals(2, dm().getRequestCount());
        host.app.startService(new Intent(host.app, MonitorService.class).setAction("com.njb.likeea.demo:action_pause_all"));
        host.settle();
        assertTrue(fetch.isClosed());
        // After the close, getFetch must build a fresh, open instance rather than return the
        // closed one.
        Fetch next = MyApp.getInstance().getFetch();
        assertNotSame(fetch, next);
        assertFalse(next.isClosed());
    }
}
