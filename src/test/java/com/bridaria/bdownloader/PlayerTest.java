/*
 * Exercises ActVideoPlayer under Robolectric through its play, save, delete and position-keeping
 * paths. open writes a seven-byte file under the app's external files directory, starts the player
 * with either the file's path in the link extra or its uri in the uri extra, and settles. Each
 * test then acts on menu items or VideoView listeners and checks view shadows, started intents,
 * toasts and the file itself. host.activities.get(0).recreate() proves that state survives
 * recreation; afterwards the new instance is read from the Host rather than through the old
 * reference.
 */
package com.bridaria.bdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.bridaria.bdownloader.ui.ActVideoPlayer;
import com.bridaria.video.downloader.like.R;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Host host = new Host();
    /**
     * Set by open and read by the tests afterwards, so open must run first.
     */
    private File file;

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity open() throws Exception {
        return open(false);
    }

    private Activity open(boolean byUri) throws Exception {
        file = new File(host.app.getExternalFilesDir(null), "clip.mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7});
        Intent intent = new Intent(host.app, ActVideoPlayer.class);
        // byUri chooses which extra carries the file; only one of the two is ever set.
        Activity a = host.start(byUri ? intent.putExtra("uri", Uri.fromFile(file)) : intent.putExtra("link", file.getAbsolutePath()));
        host.settle();
        return a;
    }

    // Play: the VideoView gets the file's uri and a banner sits in layADSTop.
    @Test
    public void playsLocalFile() throws Exception {
        Activity a = open();
        assertEquals(Uri.fromFile(file).toString(), shadowOf((VideoView) a.findViewById(R.id.videoviewplayer)).getVideoURIString());
        assertTrue(((ViewGroup) a.findViewById(R.id.layADSTop)).getChildAt(0) instanceof AdView);
    }

    // Save: create-document 43 titled with the name, then the bytes are copied to the chosen uri,
    // also when the player was recreated while the picker was open.
    @Test
    public void savesCopy() throws Exception {
        Activity a = open();
        host.tap(R.id.action_save);
        Intent request = host.unresolved.get(0);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("clip.mp4", request.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(43, shadowOf(a).getNextStartedActivityForResult().requestCode);
        host.activities.get(0).recreate();
        // Takes the recreated instance, because the result is delivered to it and not to the
        // instance that launched the picker.
        a = host.top();
        File dest = File.createTempFile("copy", ".mp4");
        // dest is a temporary file, and its uri is returned as the document the picker chose.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(dest)));
        host.settle();
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(dest.toPath()));
        // The toast joins the fixed phrase and the path with no separator between them.
        assertEquals("File Saved" + dest.getPath(), ShadowToast.getTextOfLatestToast());
        dest.delete();
    }

    // Delete: "Delete this ?" then Delete removes the file and closes the player, opened with
    // only the file's uri.
    @Test
    public void deletesThroughDialog() throws Exception {
        Activity a = open(true);
        host.tap(R.id.action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this ?", shadowOf(dialog).getTitle().toString());
        // In this dialog the negative button is the Delete choice.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertFalse(file.exists());
        assertTrue(a.isFinishing());
    }

    // Position: the playing position is saved and sought to after recreation, though the
    // stopped player reads 0 by the time the state is saved.
    @Test
    public void keepsPositionOverRecreation() throws Exception {
        open();
        VideoView v = host.top().findViewById(R.id.videoviewplayer);
        // 4200 ms is the value that must come back on the recreated view once it is prepared.
        v.seekTo(4200);
        host.activities.get(0).recreate();
        v = host.activities.get(0).get().findViewById(R.id.videoviewplayer);
        // Calls the new view's prepared listener directly, which is the moment the saved position
        // is applied.
        shadowOf(v).getOnPreparedListener().onPrepared(null);
        assertEquals(4200, v.getCurrentPosition());
    }

    // Play error: a video that fails to play is handled with the "please see it again" toast.
    @Test
    public void playErrorShowsToast() throws Exception {
        Activity a = open();
        // Returning true from onError means the error counts as handled, so the platform's default
        // error dialog is not used.
        assertTrue(shadowOf((VideoView) a.findViewById(R.id.videoviewplayer)).getOnErrorListener().onError(null, 1, 0));
        assertEquals(a.getString(R.string.PleaseSeeItagain), ShadowToast.getTextOfLatestToast());
    }
}
