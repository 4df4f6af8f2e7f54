/*
 * Covers three smaller pieces: the result handling of ActUpdateTest for request code 999, and the
 * single DownloadManager request and completion receiver of ActDownloadManagerTest. The third is
 * the OkHttp builder from MyApp.createSslOkHttpBuilder. The download screen runs through its own
 * ActivityController so that its lifecycle can be taken to destroy. Completions are sent as
 * broadcasts, each followed by idling the main looper.
 */
package com.bridaria.bdownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import com.bridaria.bdownloader.ui.ActUpdateTest;
import com.bridaria.video.downloader.like.R;
import com.google.android.play.core.install.model.ActivityResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test // Update screen: the button finds no update so nothing starts; request 999 results show their toasts, others none.
    public void updateScreenResults() {
        Activity screen = host.start(new Intent(host.app, ActUpdateTest.class));
        host.tap(R.id.button2);
        // Tapping the update button leaves the same single screen in place and starts nothing.
        assertSame(screen, host.top());
        assertEquals(1, host.activities.size());
        assertTrue(host.unresolved.isEmpty());
        assertTrue(shadowOf(host.app).getShownToasts().isEmpty());
        // Request code 998 is ignored and shows no toast.
        shadowOf(screen).callOnActivityResult(998, Activity.RESULT_OK, null);
        assertTrue(shadowOf(host.app).getShownToasts().isEmpty());
        // codes and texts are parallel arrays: index i pairs a result code with its expected
        // toast.
        int[] codes = {Activity.RESULT_OK, Activity.RESULT_CANCELED, ActivityResult.RESULT_IN_APP_UPDATE_FAILED};
        String[] texts = {"App download starts...", "App download canceled.", "App download failed."};
        for (int i = 0; i < 3; i++) {
            shadowOf(screen).callOnActivityResult(999, codes[i], null);
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, shadowOf(host.app).getShownToasts().size());
    }

    @Test // DownloadManager screen: one request queued; only its own id's completion toasts; receiver dropped on destroy.
    public void downloadManagerScreen() {
        ActivityController<ActDownloadManagerTest> controller = Robolectric.buildActivity(ActDownloadManagerTest.class).setup();
        ActDownloadManagerTest screen = controller.get();
        screen.findViewById(R.id.download).performClick();
        ShadowDownloadManager dm = shadowOf((DownloadManager) host.app.getSystemService(DownloadManager.class));
        assertEquals(1, dm.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(0));
        assertEquals("Dummy File", request.getTitle().toString());
        assertEquals(new File(screen.getExternalFilesDir(null), "Dummy").getPath(), request.getDestination().getPath());
        // Id 1 is not the queued request's id 0, so no toast follows.
        complete(1);
        assertTrue(shadowOf(host.app).getShownToasts().isEmpty());
        complete(0);
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        // After destroy the receiver is gone, so the later completion adds no toast and the count
        // stays at one.
        controller.pause().stop().destroy();
        complete(0);
        assertEquals(1, shadowOf(host.app).getShownToasts().size());
    }

    private void complete(long id) {
        host.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Receivers run on the main looper, so the looper is idled to deliver the broadcast before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test // TLS builder: createSslOkHttpBuilder hands on TrustConfig with its trust manager and 90-second timeouts.
    public void sslBuilder() {
        OkHttpClient client = ((MyApp) host.app).createSslOkHttpBuilder().build();
        // The client's socket factory must be the very sslConfig object.
        assertSame(MyApp.sslConfig, client.sslSocketFactory());
        assertNotNull(MyApp.sslConfig.getTrustManager());
        // 90_000 ms is 90 seconds, checked for the read, connect, write and whole-call timeouts.
        assertEquals(90_000, client.readTimeoutMillis());
        assertEquals(90_000, client.connectTimeoutMillis());
        assertEquals(90_000, client.writeTimeoutMillis());
        assertEquals(90_000, client.callTimeoutMillis());
    }
}
