/*
 * Robolectric tests of the screens and settings around ActMain2: the intro slides, the options
 * menu, the values copied into PrefsHelper at start, the rating prompt's conditions and
 * AppOpenManager's ad request. Each test gets a fresh Host and starts ActMain2 directly, not
 * through the splash. @After stops the local server. Helpers start and settle the main screen,
 * search the visible view tree for a text, and type a link and tap download.
 */
package com.bridaria.bdownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridaria.bdownloader.ui.ActFrgmant;
import com.bridaria.bdownloader.ui.ActMain2;
import com.bridaria.bdownloader.ui.IntroActivityClass;
import com.bridaria.bdownloader.util.PrefsHelper;
import com.bridaria.video.downloader.like.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IntroMenuConfigTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity startMain() {
        Activity main = host.start(new Intent(host.app, ActMain2.class));
        host.settle();
        return main;
    }

    private static View find(View v, CharSequence text) {
        // Depth-first search that returns the first visible TextView whose text equals the given
        // text, or null. Hidden matches are skipped.
        if (v instanceof TextView && text.toString().contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test // Intro: "How to use" opens four slides; NEXT moves on, DONE on the last stores firstStart=false and closes.
    public void introNextAndDone() {
        startMain();
        host.tap(R.id.button);
        Activity intro = host.top();
        assertTrue(intro instanceof IntroActivityClass);
        // The title expected on each of the four slides, by index.
        int[] titles = {R.string.Setp_1, R.string.Setp_2, R.string.Setp_3, R.string.Setp_4};
        for (int i = 0; i < 4; i++) {
            View root = intro.getWindow().getDecorView();
            assertNotNull(find(root, intro.getString(titles[i])));
            // On slides 0 to 2 NEXT is shown and DONE is absent. On slide 3 it is the other way
            // round, and the DONE click must finish the activity.
            assertNull(find(root, i < 3 ? "DONE" : "NEXT"));
            assertFalse(intro.isFinishing());
            find(root, i < 3 ? "NEXT" : "DONE").performClick();
            host.settle();
        }
        assertTrue(intro.isFinishing());
        // getPreferences is the intro activity's own private file, where DONE stored firstStart.
        assertFalse(intro.getPreferences(Context.MODE_PRIVATE).getBoolean("firstStart", true));
    }

    @Test // Menu: Downloaded opens the gallery (type 1), How to use opens the intro, Download list is consumed.
    public void menuItems() {
        Activity main = startMain();
        ShadowActivity shadow = shadowOf(main);
        // Returns true, meaning handled, yet starts nothing.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_DownloadList)));
        assertNull(shadow.getNextStartedActivity());
        // No settle runs between a click and the read, so the started intent is still queued to be
        // read here.
        shadow.clickMenuItem(R.id.action_Downloded1);
        Intent gallery = shadow.getNextStartedActivity();
        assertEquals(ActFrgmant.class.getName(), gallery.getComponent().getClassName());
        // 0 is only the fallback if the extra is missing. The gallery must get type 1.
        assertEquals(1, gallery.getIntExtra("EXTRA_TYPE", 0));
        shadow.clickMenuItem(R.id.action_HowToUse);
        assertEquals(IntroActivityClass.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test // Remote config: ActMain2's start copies IsAdmoob82, IsAdmobDown82, IsMyDown, ShowOpenAppAds into PrefsHelper.
    public void remoteConfigIntoPrefs() {
        // Set true beforehand, so a false after start shows the start wrote this value.
        PrefsHelper.setShowOpenAppAds(host.app, true);
        startMain();
        assertTrue(PrefsHelper.isAdsOld(host.app));
        assertTrue(PrefsHelper.isAdmobDown(host.app));
        assertFalse(PrefsHelper.isMyDown(host.app));
        assertFalse(PrefsHelper.isShowOpenAppAds(host.app));
    }

    private void download(String link) {
        ((TextView) host.top().findViewById(R.id.edtLink)).setText(link);
        host.tap(R.id.btnsearch2);
    }

    @Test // Rating prompt: only from 2 downloads on, and only once 4 launches and 2 days since install are reached.
    public void ratingPromptOnceCriteriaMet() throws Exception {
        // An empty page gives a real link to tap with no video in it.
        String link = host.serve("/l.likee.video/v/abc", "<html></html>".getBytes());
        SharedPreferences rate = host.app.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        // 3 × 24 × 3,600,000 = 259,200,000 ms, past the 2-day mark.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600_000L;
        // Before any download is counted, the prompt must not appear even with these counts.
        rate.edit().putInt("launch_times", 3).putLong("install_date", threeDaysAgo).commit();
        startMain();
        download(link);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Two counted downloads meet the download condition.
        MyApp.incrementDownloadRunCount();
        MyApp.incrementDownloadRunCount();
        startMain();
        // An install date of now fails the 2-day condition.
        rate.edit().putLong("install_date", System.currentTimeMillis()).commit();
        download(link);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The date is moved back but the launch count is lowered, so only the launch condition can
        // block.
        rate.edit().putInt("launch_times", 2).putLong("install_date", threeDaysAgo).commit();
        download(link);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Nothing is reset before this tap; it is the first one expected to show the prompt.
        download(link);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test // AppOpenManager: an activity start delivers ON_START, which requests an app-open ad (no fill, none held).
    public void appOpenManagerLoadsOnStart() {
        // Built against the app, and checked before any activity has started.
        AppOpenManager manager = new AppOpenManager((MyApp) host.app);
        assertNull(ReflectionHelpers.getField(manager, "loadCallback"));
        startMain();
        // Starting main delivered ON_START, which set the load callback. With no fill, no ad is
        // held.
        assertNotNull(ReflectionHelpers.getField(manager, "loadCallback"));
        assertFalse(manager.isAdAvailable());
    }
}
