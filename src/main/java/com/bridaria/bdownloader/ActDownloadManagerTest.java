/*
 * Runs one file download through the system DownloadManager and announces when it finishes.
 * Tapping the download button calls enqueueDownload, which enqueues a fixed URL and keeps the
 * returned id in downloadId. A receiver for download-complete broadcasts shows a toast only when
 * the broadcast carries that same id. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it is active for the whole life of the activity.
 */
package com.bridaria.bdownloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridaria.video.downloader.like.R;

import java.io.File;

public class ActDownloadManagerTest extends AppCompatActivity {

    /**
     * Holds the id from the latest enqueue, and each tap replaces it, so only the most recent
     * download's completion is announced. It stays 0 until the first tap.
     */
    private long downloadId;
    private Button downloadButton;

    private void enqueueDownload() {
        String url = "http://speedtest.ftp.otenet.gr/files/test10Mb.db"; // URL to the file you want to download

        // The target is a file named Dummy in the app-specific external files directory;
        // setDestinationUri takes a URI, hence Uri.fromFile.
        File myDownload = new File(getExternalFilesDir(null), "Dummy");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("Dummy File")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(myDownload))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields -1, and any id other than the stored one is
            // ignored.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == id) {
                Toast.makeText(ActDownloadManagerTest.this, "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView (R.layout.act_test_downloadmanager);

        downloadButton = findViewById(R.id.download);


        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enqueueDownload();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }
}
