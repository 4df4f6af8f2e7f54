/*
 * Queues a video download with either the platform DownloadManager or the Fetch library, falling
 * back step by step when a route fails. enqueueDownload first tries a request aimed at the given
 * file. If that fails it calls enqueueWithExternalDir, which moves the same file name into a
 * LikeeDownlaod folder under external Downloads, and that in turn falls back to
 * enqueueWithPublicDir. Each of these returns the DownloadManager id or -1. fetchDownload hands
 * the file to the app's shared Fetch instance and, if Fetch reports an enqueue error, drops back
 * to enqueueWithPublicDir.
 */
package com.bridaria.bdownloader.service;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.MyApp;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public class DownloadHelper {
    /**
     * Returns a DownloadManager id, or -1 when no manager is available. url must be non-null,
     * because it is trimmed before the try block.
     */
    public static long enqueueDownload(Context context, File file, String url) {
        url = url.trim();
        try {
            url=url.replace("httpss","https");
            String path=file.getAbsolutePath();
            // The check ignores case, so "clip" becomes "clip.mp4" while "CLIP.MP4" is kept as it
            // is. The destination file is then rebuilt from the extended path.
            if(!path.toLowerCase().endsWith(".mp4")) {
                path=path+".mp4";
                file = new File(path);
            }
            // On API 29 exactly, the direct file destination is skipped and the request goes
            // straight to the fixed external folder.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    return enqueueWithExternalDir(context, file, url.trim());
            }else{
                // Writes straight to the caller's file and runs only on unmetered, non-roaming
                // networks. The file name doubles as the notification title.
                final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                        .setTitle(file.getName())
                        .setDescription("Downloading")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setDestinationUri(Uri.fromFile(file)).setMimeType("video/mp4")
                        .setAllowedOverMetered(false)
                        .setAllowedOverRoaming(false);
                try {
                    DownloadManager uManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // A null manager falls through to the -1 at the end rather than into the
                    // fallbacks.
                    if (uManager != null) return uManager.enqueue(request);
                }catch (SecurityException ex){
                    // A SecurityException is retried in the external folder without being reported
                    // to Crashlytics, while other failures are logged first.
                    return enqueueWithExternalDir(context, file, url);
                }
                catch (Exception e){
                    FirebaseCrashlytics.getInstance().log("beginDownload0:"+e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return enqueueWithExternalDir(context, file, url);
                }
            }


        } catch (Exception e) {
            // Any failure while preparing or building the request also ends in the external-folder
            // route. One example is the IllegalArgumentException that DownloadManager.Request
            // raises for a URI that is not http or https.
            return enqueueWithExternalDir(context, file, url.trim());
        }
        return -1;
    }

    /**
     * Last fallback: DownloadManager resolves the path itself through
     * setDestinationInExternalPublicDir, keeping only the file's name under
     * Downloads/LikeeDownlaod. Unlike the other two routes it sets no metered-network limit.
     * Errors are reported and end in -1, with no further fallback.
     */
    private static long enqueueWithPublicDir(Context context, File file, String url) {
        try {
            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setMimeType("video/mp4")
                    .setTitle(file.getName())
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "LikeeDownlaod/" + file.getName())
                    .setAllowedOverRoaming(false)
                    .setVisibleInDownloadsUi(true);

            DownloadManager uManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (uManager != null) return uManager.enqueue(request);
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log("beginDownload3:"+e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return -1;
    }

    /**
     * Keeps only the file's name and targets <external storage>/Download/LikeeDownlaod/<name>. For
     * example, a file passed as /data/x/clip.mp4 is written to
     * .../Download/LikeeDownlaod/clip.mp4.
     */
    public static long enqueueWithExternalDir(Context context, File file, String url) {
        File targetFile = null;
        File DownloadDir= null;
        try {
            DownloadDir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, "LikeeDownlaod");
            targetFile = new File(DownloadDir, file.getName());
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(targetFile.getName())
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationUri(Uri.fromFile(targetFile))
                    .setVisibleInDownloadsUi(true).setMimeType("video/mp4")
                    .setAllowedOverMetered(false)
                    .setAllowedOverRoaming(false);

        request.setVisibleInDownloadsUi(true);
        // Asks for the finished file to be scanned by the media scanner, so it is indexed as
        // media.
        request.allowScanningByMediaScanner();
        try {
            DownloadManager uManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // An enqueue failure is reported and passed to enqueueWithPublicDir with the original
            // file, while a null manager returns -1.
            if (uManager != null) return uManager.enqueue(request);
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log("beginDownload1:"+e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            return enqueueWithPublicDir(context, file, url);
        }
        }catch (Exception er){

        }

        // Reached when the manager is null, or when building the request threw and the outer catch
        // swallowed the error.
        return -1;
    }

    /**
     * Queues through Fetch rather than DownloadManager, so no id is returned; the outcome arrives
     * in the two callbacks below.
     */
    public static void fetchDownload(final Context context, final String path, final String name, final String url) {
        // Uses the same case-insensitive .mp4 check as enqueueDownload: "a.MP4" stays as it is and
        // "a" becomes "a.mp4".
        String nFile = name.toLowerCase().endsWith(".mp4") ? name : (name + ".mp4");
        final File file = new File(path, nFile);

        Fetch fetch = MyApp.getInstance().getFetch();

        final Request request = new Request(url, file.getAbsolutePath());
        request.setPriority(Priority.NORMAL);
        request.setTag(url);
        request.setNetworkType(NetworkType.ALL);


        // Runs once Fetch accepts the request, and only logs the target file.
        Func<Request> func = new Func<Request>() {
            @Override
            public void call(@NotNull Request result) {
                FirebaseCrashlytics.getInstance().log("fetch call:" + result.getFile());
            }
        };


        // Runs if Fetch cannot enqueue the request; the error and its throwable are reported
        // before the fallback.
        Func<Error> func2 = new Func<Error>() {
            @Override
            public void call(@NotNull Error result) {
                FirebaseCrashlytics.getInstance().log("fetch call Error:" + result.getValue() + ":" + Error.valueOf(result.getValue()));
                FirebaseCrashlytics.getInstance().recordException(result.getThrowable());

                // fall back to the system download manager with the original name
                File file = new File(path, name);
                // Unlike the Fetch path, this name gets no .mp4 suffix, and enqueueWithPublicDir
                // uses only its name, not its path.
                DownloadHelper.enqueueWithPublicDir(context, file, url);
            }
        };

        // Fetch calls func when the enqueue succeeds and func2 on an enqueue error. Progress and
        // completion are not observed here.
        fetch.enqueue(request, func, func2);
    }
}
