/*
 * Small static helpers for screens: a confirm-then-delete dialog, a connectivity check, a centered
 * long toast, and file sharing. Sharing first runs a media scan to obtain a content Uri, then
 * opens a share chooser from the scan callback.
 */
package com.bridaria.bdownloader.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.bridaria.video.downloader.like.R;

import java.io.File;

public class AppUtils {

    /**
     * The "Cancel" label is on the positive button and does nothing; only the negative "Delete"
     * button deletes.
     */
    static public void showDeleteDialog(Context context, final File file, final OnFileDeletedListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete this File ?")
                .setMessage(file.getName())
                .setPositiveButton("Cancel", null)
                .setNegativeButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is told only when the file existed and delete returned
                        // true; failures pass silently.
                        if (file.exists()) {
                            if (file.delete()) {
                                if (listener != null) {
                                    listener.onFileDeleted(file);
                                }
                            }
                        }
                    }
                });
        builder.show();
    }

    /**
     * Returns false when there is no active network, as well as when the active one is not
     * connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Below KitKat nothing is shared, because the share intent is only built inside the scan
     * callback.
     */
    public static void shareFile(Context context, String title, String filePath) {

        String link = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
        String shareMsg = "Shared by " + context.getString(R.string.app_name) + "  \n" + link;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The scan provides the content Uri used as EXTRA_STREAM, so the chooser opens only
            // after the scan completes.
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("video/*");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // NEW_DOCUMENT lets the share flow open as its own task entry.
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    context.startActivity(Intent.createChooser(sharingIntent, title));
                }
            });
        }
    }

    public interface OnFileDeletedListener {
         void onFileDeleted(File file);
    }
}
