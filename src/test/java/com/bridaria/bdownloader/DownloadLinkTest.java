/*
 * End-to-end tests of the link box and download button on ActMain2, run under Robolectric through
 * Host. JUnit makes a fresh instance per test, so each test gets a new Host whose constructor
 * clears the app's static state. Each test launches through the splash screen and serves fake
 * pages and video bytes on 127.0.0.1. It types a link and taps; Host's settle runs the whole
 * download before the checks. @After stops the local server.
 */
package com.bridaria.bdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bridaria.bdownloader.parser.LinkParser;
import com.bridaria.bdownloader.ui.ActFrgmant;
import com.bridaria.bdownloader.ui.ActMain2;
import com.bridaria.bdownloader.ui.ActVideoPlayer;
import com.bridaria.bdownloader.ui.SplashScreenActivity;
import com.bridaria.bdownloader.util.PrefsHelper;
import com.bridaria.video.downloader.like.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadLinkTest {
    private final Host host = new Host();
    /**
     * The fake video body. Tests compare the downloaded file's bytes against it.
     */
    private final byte[] video = "fake mp4 bytes".getBytes();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * The launcher intent goes to the splash screen. Settling lets it hand over to the main
     * screen, which is returned.
     */
    private Activity launch() {
        host.start(new Intent(host.app, SplashScreenActivity.class).setAction(Intent.ACTION_MAIN));
        host.settle();
        return host.top();
    }

    private TextView box() {
        // Always looks in the current top activity, so it follows a new ActMain2 after a
        // notification tap.
        return host.top().findViewById(R.id.edtLink);
    }

    private String download(String page) throws Exception {
        return download(page, "http://127.0.0.1");
    }

    // origin takes the place of the link's scheme and host; src/test/hosts maps www.likee.test to 127.0.0.1.
    private String download(String page, String origin) throws Exception {
        String link = host.serve("/l.likee.video/v/abc", page.getBytes()).replace("http://127.0.0.1", origin);
        box().setText(link);
        // Host.tap settles, so the page fetch, the download and the notification are all done
        // before this returns.
        host.tap(R.id.btnsearch2);
        return link;
    }

    /**
     * Matches the notification text exactly. String.valueOf turns a missing text into "null",
     * which never matches.
     */
    private Notification notification(String text) {
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).equals(text)) return n;
        }
        throw new AssertionError("no notification " + text);
    }

    private String completeText() {
        // The expected completion text is the two app strings joined by one space.
        return host.app.getString(R.string.clickToOpenVideo) + " " + host.app.getString(R.string.DownloadComplete);
    }

    // Shared text reaches ActMain2's box through the launcher.
    @Test
    public void shareLandsInBox() {
        // Port 1 serves nothing. The test only follows the shared text into the box and never
        // downloads.
        String text = "watch http://127.0.0.1:1/l.likee.video/v/abc";
        host.start(new Intent(host.app, SplashScreenActivity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
        host.settle();
        assertTrue(host.top() instanceof ActMain2);
        assertEquals(text, String.valueOf(box().getText()));
    }

    // Paste button: a likee link goes into the box, other text only gives the snackbar.
    @Test
    public void pasteTakesOnlyLikeeLinks() {
        launch();
        String link = "http://127.0.0.1:1/l.likee.video/v/abc";
        host.copy(link);
        host.tap(R.id.btnPasteLink);
        assertEquals(link, String.valueOf(box().getText()));
        host.copy("hello there");
        host.tap(R.id.btnPasteLink);
        assertEquals("Please Copy Likee link", ShadowToast.getTextOfLatestToast());
        // The rejected paste leaves the earlier link in the box.
        assertEquals(link, String.valueOf(box().getText()));
    }

    // Download button with text that is no likee link: snackbar and the box emptied.
    @Test
    public void downloadRejectsOtherText() {
        launch();
        box().setText("just some words");
        host.tap(R.id.btnsearch2);
        // Both snackbar texts are matched exactly as the app spells them.
        assertEquals("Please Copy  Currect Likee link", ShadowToast.getTextOfLatestToast());
        assertEquals("", String.valueOf(box().getText()));
    }

    // A window.data page, its link given without a scheme, is downloaded with Fetch as
    // likeId_videoId.mp4; its notification opens the gallery.
    @Test
    public void windowDataPageDownloadsWithFetch() throws Exception {
        launch();
        // The test relies on this flag to send the download through Fetch.
        // videoTagPageGoesToDownloadManager does not set it and gets DownloadManager.
        PrefsHelper.setMyDown(host.app, true);
        String src = host.serve("/v/clip.mp4", video);
        // like_id "lk1" and the link's last segment "abc" give the expected file name lk1_abc.mp4.
        // video_url points at the clip served above.
        download("<html><script>window.data = {\"post_id\":\"\",\"like_id\":\"lk1\",\"video_url\":\"" + src
                + "\",\"video_water_url\":\"\"};</script></html>", "www.likee.test");
        // The box is emptied once a download has started.
        assertEquals("", String.valueOf(box().getText()));
        assertArrayEquals(video, Files.readAllBytes(new File(LinkUtils.getDownloadDir(host.app), "lk1_abc.mp4").toPath()));
        Notification done = notification(completeText());
        // getSavedIntent shows what the notification's PendingIntent would launch, without sending
        // it.
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("file", open.getAction());
        assertEquals("lk1_abc.mp4", open.getStringExtra("filename"));
        // Sending queues an activity start that settle hands to Host.start, so the gallery ends up
        // on top.
        done.contentIntent.send();
        host.settle();
        assertTrue(host.top() instanceof ActFrgmant);
    }

    // A page with only a <video> tag goes to the system DownloadManager under the MD5 name;
    // the Downloaded button's gallery lists it and its play button opens the player with the file.
    @Test
    public void videoTagPageGoesToDownloadManager() throws Exception {
        launch();
        String src = host.serve("/v/clip.mp4", video);
        String link = download("<html><body><video src=\"" + src + "\"></video></body></html>");
        // The expected name comes from LinkParser itself, so the test does not hard-code the MD5
        // value.
        String name = new LinkParser(link).buildFileName(link);
        ShadowDownloadManager dm = shadowOf((DownloadManager) host.app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Host.downloadQueued has already served this request during settle and marked it, which
        // is why the file and the notification exist below.
        assertEquals(1, dm.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(0));
        assertEquals(name, String.valueOf(request.getTitle()));
        // Host points the public folders at the storage root, so the path ends in
        // /Download/LikeeDownlaod/ followed by the name.
        assertTrue(request.getDestination().getPath().endsWith("/Download/LikeeDownlaod/" + name));
        assertArrayEquals(video, Files.readAllBytes(new File(request.getDestination().getPath()).toPath()));
        assertEquals(name, String.valueOf(notification(completeText()).extras.getCharSequence(Notification.EXTRA_TITLE)));
        host.tap(R.id.btnDownloadedd);
        assertTrue(host.top() instanceof ActFrgmant);
        // The play button is looked up in the gallery that the previous tap put on top.
        host.tap(R.id.btnPlayVideo2);
        assertTrue(host.top() instanceof ActVideoPlayer);
        assertEquals(request.getDestination().getPath(), host.top().getIntent().getStringExtra("link"));
    }

    // Failure: no video gives the failure notification whose tap puts the link back in the box.
    @Test
    public void pageWithoutVideoGivesFailureNotification() throws Exception {
        // Kept so the test can show that the failure tap opens a new ActMain2 rather than
        // returning to this one.
        Activity first = launch();
        String link = download("<html><body><p>nothing here</p></body></html>");
        Notification failed = notification("Download Failed.");
        assertEquals("Error.... Get Url Link", String.valueOf(failed.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent open = shadowOf(failed.contentIntent).getSavedIntent();
        assertEquals("Action_link", open.getAction());
        // The intent carries the original link so the new screen can refill the box with it.
        assertEquals(link, open.getStringExtra("link"));
        failed.contentIntent.send();
        host.settle();
        assertNotSame(first, host.top());
        assertTrue(host.top() instanceof ActMain2);
        assertEquals(link, String.valueOf(box().getText()));
    }
}
