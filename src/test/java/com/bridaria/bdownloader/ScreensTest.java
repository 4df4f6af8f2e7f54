/*
 * Checks the ActFrgmant screens under Robolectric: the gallery of saved videos (type 1), the
 * permission-gated file list (type 2) and settings (type 0). video writes a file of a given size
 * into dir and backdates its modification time by age milliseconds, which decides the list order.
 * open starts the screen with EXTRA_TYPE and settles. Views are collected from the recycler view
 * by a recursive id search, so the assertions cover every row in order. The file-list test moves
 * dir to LinkUtils.getDownloadDir and sets host.denyPermissions before each open.
 */
package com.bridaria.bdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bridaria.bdownloader.ui.ActFrgmant;
import com.bridaria.bdownloader.ui.ActVideoPlayer;
import com.bridaria.bdownloader.ui.list.FileAdapter;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Host host = new Host();
    /**
     * Not final because fileListNeedsPermission points it at another directory before writing
     * files.
     */
    private File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, "LikeeDownlaod");

    @After
    public void tearDown() {
        host.stop();
    }

    private File video(String name, int size, long age) throws Exception {
        File f = new File(dir, name);
        // Creates the directory if needed so that the write succeeds on empty storage.
        dir.mkdirs();
        Files.write(f.toPath(), new byte[size]);
        // For example, age 100_000 puts the file 100 s in the past, so it is older than a file
        // with age 1000 and lists after it.
        f.setLastModified(System.currentTimeMillis() - age);
        return f;
    }

    private Activity open(int type) {
        Activity a = host.start(new Intent(host.app, ActFrgmant.class).putExtra("EXTRA_TYPE", type));
        host.settle();
        return a;
    }

    /**
     * Depth-first walk with the parent before its children, so results follow layout order. A view
     * that matches is still searched inside.
     */
    private static List<View> find(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    private static List<String> texts(Activity a, int id) {
        List<String> out = new ArrayList<>();
        // Every matching view must be a TextView, otherwise the cast fails.
        for (View v : find(a.findViewById(R.id.recycler_view), id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    // Gallery: videos newest first with name and size, download title, banner at the bottom.
    @Test
    public void galleryListsVideosNewestFirst() throws Exception {
        video("old.mp4", 10, 100_000);
        video("new.mp4", 3000, 1000);
        Activity a = open(1);
        assertEquals(a.getString(R.string.download), a.getActionBar().getTitle().toString());
        assertEquals(Arrays.asList("new.mp4", "old.mp4"), texts(a, R.id.title));
        // Expected sizes come from FileAdapter.formatSize itself, so the test follows whatever
        // format it produces.
        assertEquals(Arrays.asList(FileAdapter.formatSize(3000), FileAdapter.formatSize(10)), texts(a, R.id.txvprice));
        assertTrue(((ViewGroup) a.findViewById(R.id.layAdsBottom)).getChildAt(0) instanceof AdView);
    }

    // Gallery: with no videos the four how-to steps show instead.
    @Test
    public void emptyGalleryShowsSteps() {
        Activity a = open(1);
        assertEquals(Arrays.asList(a.getString(R.string.Setp_1), a.getString(R.string.Setp_2), a.getString(R.string.Setp_3), a.getString(R.string.Setp_4)),
                texts(a, R.id.txvStepTitle));
        assertEquals(Arrays.asList(a.getString(R.string.Turn_on_Auto_Start_Download), a.getString(R.string.Open_tiktok_App_and_click_on_share_button),
                a.getString(R.string.Click_on_More_button), a.getString(R.string.Select_This_App_From_the_List)), texts(a, R.id.txvStepText));
        List<Integer> images = new ArrayList<>();
        // Reads back the drawable resource id that each step image was created from.
        for (View v : find(a.findViewById(R.id.recycler_view), R.id.txvStepImage)) images.add(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList(R.drawable.img_auto_download, R.drawable.img_share, R.drawable.img_intro_more, R.drawable.img_intro_select), images);
    }

    // Delete: long press asks; Cancel keeps the file, Delete (the negative button) removes file and item.
    @Test
    public void longPressDeletesThroughDialog() throws Exception {
        File f = video("a.mp4", 10, 0);
        Activity a = open(1);
        // The first pass presses positive (Cancel) and the file must remain. The second presses
        // negative (Delete) and the file must be gone.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            a.findViewById(R.id.imgthumbnail).performLongClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Delete this File ?", shadowOf(dialog).getTitle().toString());
            dialog.getButton(button).performClick();
            host.settle();
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, f.exists());
        }
        assertTrue(texts(a, R.id.title).isEmpty());
        // Only one toast is shown overall: cancelling shows none and deleting shows one.
        assertEquals("Done ,File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(host.app).getShownToasts().size());
    }

    // Actions: share starts a chooser with the scanned file, play opens the player with the path.
    @Test
    public void shareAndPlay() throws Exception {
        File f = video("a.mp4", 10, 0);
        Activity a = open(1);
        // The overflow image is the share action.
        a.findViewById(R.id.imgoverflow).performClick();
        host.settle();
        Intent chooser = host.unresolved.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The shared stream is the video's file uri.
        assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
        a.findViewById(R.id.btnPlayVideo2).performClick();
        host.settle();
        assertTrue(host.top() instanceof ActVideoPlayer);
        // The player receives the absolute path in the link extra.
        assertEquals(f.getAbsolutePath(), host.top().getIntent().getStringExtra("link"));
    }

    // File list: the storage permission is asked; answered Deny the list stays empty, answered
    // Allow the same open lists files over 50 KiB or .mp4.
    @Test
    public void fileListNeedsPermission() throws Exception {
        dir = LinkUtils.getDownloadDir(host.app);
        video("small.txt", 100, 0);
        // 60 KiB is over the 50 KiB limit, whereas small.txt, at 100 bytes and not an .mp4, is
        // left out.
        video("big.bin", 60 * 1024, 2000);
        video("s.mp4", 5, 1000);
        host.denyPermissions = true;
        // The same screen type is opened twice, and the denied open must show no entries.
        assertTrue(texts(open(2), R.id.title).isEmpty());
        host.denyPermissions = false;
        // s.mp4, modified 1 s ago, lists before big.bin, modified 2 s ago, because the newest
        // comes first.
        assertEquals(Arrays.asList("s.mp4", "big.bin"), texts(open(2), R.id.title));
    }

    // Settings: the switch shows the stored note flag and a change is stored.
    @Test
    public void settingsSwitchKept() {
        // The flag starts off, so the switch must show unchecked and the click turns the flag on.
        MyApp.setNoteShown(false);
        Activity a = open(0);
        Switch s = a.findViewById(R.id.swhShwNtif);
        assertFalse(s.isChecked());
        s.performClick();
        assertTrue(MyApp.isNoteShown());
    }
}
