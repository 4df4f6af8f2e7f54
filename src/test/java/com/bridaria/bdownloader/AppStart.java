/*
 * Drives one run through Host. It builds a launcher or share intent for SplashScreenActivity,
 * starts it and settles. It then copies an optional clip and settles again, and taps each named
 * view, each tap settling in Host.tap. Last, it reports from the top activity and from
 * Robolectric's shadows in labelled sections on standard output. Host.stop at the end shuts the
 * local web server if one was started.
 */
package com.bridaria.bdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bridaria.bdownloader.ui.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The start: Robolectric plays the phone. Launches the app (or shares -Dshare=TEXT into it), puts
 * -Dclip=TEXT on the clipboard, taps the views named in -Dtap=idName,idName, and prints what the
 * phone then shows and what the app handed to other apps. Not a test: it asserts nothing and is
 * left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        Host host = new Host();
        Intent launch = new Intent(host.app, SplashScreenActivity.class);
        // Empty by default, so leaving out -Dshare takes the launcher path.
        String share = System.getProperty("share", "");
        if (share.isEmpty()) {
            launch.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            launch.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share);
        }
        host.start(launch);
        host.settle();
        String clip = System.getProperty("clip", "");
        if (!clip.isEmpty()) {
            host.copy(clip);
            host.settle();
        }
        // With no -Dtap, split gives one empty string, which the isEmpty check skips. With
        // -Dtap=btnPasteLink,btnsearch2 the two views are tapped in that order.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (name.isEmpty()) continue;
            // The name is trimmed only for the lookup; the printed name keeps any spaces.
            // getIdentifier gives 0 for a name that has no id.
            int id = host.app.getResources().getIdentifier(name.trim(), "id", host.app.getPackageName());
            System.out.println("tap " + name);
            host.tap(id);
        }
        Activity top = host.top();
        // The action bar's title wins when the activity has an action bar. Otherwise the window
        // title is used.
        CharSequence title = top.getActionBar() != null ? top.getActionBar().getTitle() : top.getTitle();
        System.out.println("== screen: " + top.getClass().getSimpleName() + " \"" + title + "\"");
        // Walks only the visible view tree, printing each TextView's text and hint.
        print(top.getWindow().getDecorView());
        System.out.println("== toasts and snackbars");
        // The toast's text is read from the shadow's private field "text" by reflection. The
        // Object cast picks println(Object).
        for (Toast toast : shadowOf(host.app).getShownToasts()) System.out.println((Object) ReflectionHelpers.getField(shadowOf(toast), "text"));
        System.out.println("== notifications");
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        System.out.println("== handed to other apps");
        // unresolved holds the started intents that had no component, such as a share chooser.
        for (Intent sent : host.unresolved) {
            Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            // A chooser carries its target in EXTRA_INTENT, so the target's action, type and
            // stream are printed under the chooser's action and title. Example: CHOOSER "Share":
            // SEND video/mp4 file:/...
            Intent shown = inner == null ? sent : inner;
            Object stream = shown.getParcelableExtra(Intent.EXTRA_STREAM);
            System.out.println(sent.getAction() + " \"" + sent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\": " + shown.getAction()
                    + " " + shown.getType() + (stream == null ? "" : " " + stream));
        }
        System.out.println("== files in the download folders");
        // Both the public storage root and the app's own external files dir are searched.
        list(Environment.getExternalStorageDirectory());
        list(host.app.getExternalFilesDir(null));
        host.stop();
    }

    private static void print(View view) {
        // A hidden view's whole subtree is skipped, since none of its children can be on screen.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : "  (hint: " + text.getHint() + ")";
            System.out.println("[" + view.getClass().getSimpleName() + "] " + text.getText() + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void list(File dir) {
        // listFiles gives null for a missing path or a plain file, so a null dir or a null listing
        // ends this branch quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Recurses into subfolders and prints only files whose path contains "LikeeDownlaod",
            // spelled as the folder is named.
            if (f.isDirectory()) list(f);
            else if (f.getPath().contains("LikeeDownlaod")) System.out.println(f + " (" + f.length() + " bytes)");
        }
    }
}
