/*
 * Plays a local video passed in the "link" or "uri" extra, and offers floating buttons to share
 * it, save a copy through the system document picker, or delete it. Playback is set up in every
 * onStart and stopped in every onStop; onPause records the position so that the next prepare can
 * seek back to it, and onSaveInstanceState keeps it across recreation. An interstitial ad is
 * loaded only on first creation and shown after a video finishes, once it has loaded. A banner
 * from AdMob or Facebook is added to the top container, chosen by the Android version.
 */
package com.bridaria.bdownloader.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.AdSize;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bridaria.bdownloader.MyApp;
import com.bridaria.bdownloader.util.AppUtils;
import com.bridaria.video.downloader.like.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ActVideoPlayer extends ActBase {
    private VideoView videoView;
    /**
     * Set in onCreate from the saved state and in onPause from the player. 0 means no position.
     */
    private int playTime = 0;
    /**
     * Shown only while the media controller is hidden; the controller's show and hide overrides in
     * onCreate toggle it.
     */
    FloatingActionsMenu actionsMenu;

    /**
     * videoLink is the path read by the share, save and delete buttons. sourcePath is the file
     * copied when the document picker returns, and it is saved in the instance state because the
     * activity can be recreated while the picker is open.
     */
    String videoLink, sourcePath;

    InterstitialAd interstitialAd;
    /**
     * Becomes true only when the interstitial finishes loading, so the completion listener never
     * tries to show an ad that is not ready.
     */
    boolean showAdOnComplete = false;

    /**
     * Accepts null and swallows IOException, so onActivityResult can close both streams in its
     * finally block even if one was never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * Runs on every onStart because onStop stops playback, so the URI and listeners must be set
     * again each time the activity becomes visible.
     */
    private void setupPlayer() {
        if (getIntent().getExtras() != null) {
            Uri uri = null;

            if (getIntent().hasExtra("link")) {
                videoLink = getIntent().getExtras().getString("link");
                // The "link" extra is treated as a file system path, not as a URI string.
                uri = Uri.fromFile(new File(videoLink));
            }

            // "uri" is checked after "link" and overrides it. Without "link", videoLink takes the
            // uri's path, which the share, save and delete actions read.
            if (getIntent().hasExtra("uri")) {
                uri = getIntent().getParcelableExtra("uri");
                if (videoLink == null && uri != null) videoLink = uri.getPath();
            }

            if (uri != null) {
                videoView.setVideoURI(uri);
            }
        }

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A saved position such as 15000 resumes at 15 seconds; with no position it seeks
                // to 1 ms instead, then starts either way.
                if (playTime > 0) {
                    videoView.seekTo(playTime);
                } else {
                    videoView.seekTo(1);
                }
                videoView.start();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds to the start after completion, so a later play begins from the
                // beginning.
                videoView.seekTo(0);

                if (showAdOnComplete) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInterstitialAd();
                            }
                        });
                    } catch (Exception ex) {
                    }
                }
            }
        });


        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(ActVideoPlayer.this,
                        getString(R.string.PleaseSeeItagain), Toast.LENGTH_SHORT
                ).show();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called.
                return true;
            }
        });
    }

    /**
     * Called only from onCreate when there is no saved state, so a recreated activity never loads
     * or shows an interstitial.
     */
    private void loadInterstitialAd() {
        String adUnitId = getString(R.string.AdMobIntriID);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdOnComplete = true;
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Passes the path as the "link" extra, which setupPlayer reads as a file path.
     */
    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, ActVideoPlayer.class);
        intent.putExtra("link", filePath);
        context.startActivity(intent);
    }

    private void stopVideo() {
        videoView.stopPlayback();
    }

    /**
     * Records the source path before the picker opens, because the copy happens later in
     * onActivityResult under request code 43.
     */
    private void createDocument(File sourceFile) {
        sourcePath = sourceFile.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_TITLE, sourceFile.getName());
        try {
            startActivityForResult(intent, 43);
        } catch (Throwable th) {
            Toast.makeText(this, "error_cant_find_activity", Toast.LENGTH_SHORT).show();
        }
    }

    private void showInterstitialAd() {
        // Ads that have not loaded are skipped without any message.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * "Cancel" is wired to the positive button and "Delete" to the negative one. The file is
     * deleted and the player closed only if the file still exists; otherwise the dialog just
     * closes.
     */
    public void confirmDelete(Context context, final String path) {
        final File file = new File(path);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete this ?")
                .setMessage(file.getName())
                .setPositiveButton("Cancel", null)
                .setNegativeButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (file.exists()) {
                            file.delete();
                            finish();
                        }
                    }
                });
        builder.show();
    }

    public void setupActionButtons() {
        FloatingActionButton shareAction = findViewById(R.id.action_share);
        shareAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsMenu.o();
                AppUtils.shareFile(ActVideoPlayer.this, "", videoLink);
            }
        });

        FloatingActionButton saveImageAction = findViewById(R.id.action_save);
        saveImageAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsMenu.o();
                // The media scan of the source path starts at the same time as the picker, before
                // any copy has been made.
                createDocument(new File(videoLink));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(ActVideoPlayer.this,
                            new String[]{videoLink},
                            new String[]{"video/mp4"},
                            null
                    );
                }
            }
        });

        saveImageAction.setVisibility(View.VISIBLE);

        FloatingActionButton deleteAction = findViewById(R.id.action_delete);
        deleteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsMenu.m();
                confirmDelete(ActVideoPlayer.this, videoLink);
            }
        });
    }


    /**
     * The view is added to the container before its size and unit id are set, and the unit id
     * comes from a string resource.
     */
    public void loadAdMobBanner(LinearLayout container) {

        String adSize = getString(R.string.LikBnrPlay);
        AdView adView = new AdView(this);
        container.addView(adView);
        adView.setAdSize(com.google.android.gms.ads.AdSize.o);
        adView.setAdUnitId(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

// Start loading the ad.
        adView.loadAd(adRequest);


    }


    public void loadFacebookBanner(LinearLayout container) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        // Handles only the save picker (code 43) when the user chose a destination; a cancelled
        // picker or missing data does nothing.
        if (requestCode == 43 &&
                resultCode == Activity.RESULT_OK &&
                intentData != null) {

            Uri destination = intentData.getData();

            // sourcePath comes from createDocument, or from the saved state if the activity was
            // recreated while the picker was open.
            File sourceFile = new File(sourcePath);
            FileInputStream in = null;
            OutputStream out = null;

            ContentResolver resolver = getContentResolver();

            try {
                in = new FileInputStream(sourceFile);
                out = resolver.openOutputStream(destination);

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at end of file; a 2500-byte
                // file is written as 1024, 1024 and 452 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }

                Toast.makeText(ActVideoPlayer.this,
                        "File Saved" + destination.getPath(), Toast.LENGTH_SHORT
                ).show();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(ActVideoPlayer.this,
                            new String[]{sourcePath},
                            new String[]{"video/mp4"},
                            null
                    );
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether or not the copy failed.
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_player);

        actionsMenu = findViewById(R.id.multiple_actions);
        videoView = findViewById(R.id.videoviewplayer);

        LinearLayout layout = findViewById(R.id.layADSTop);

        // Restores the position and pending save path when the activity is recreated, for example
        // after rotation.
        if (savedInstanceState != null) {
            playTime = savedInstanceState.getInt("playtime");
            sourcePath = savedInstanceState.getString("sourcePath");
        }

        if (savedInstanceState == null) {
            loadInterstitialAd();
        }

        MyApp.nextDownloadRunCount();

        // Android 10 (Q) and later get an AdMob banner; older versions get a Facebook banner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadAdMobBanner(layout);
        } else {
            loadFacebookBanner(layout);
        }


        // Overrides show and hide so that the floating action menu is visible only while the
        // playback controls are hidden.
        MediaController mediaController = new MediaController(this) {
            @Override
            public void hide() {
                super.hide();
                actionsMenu.setVisibility(View.VISIBLE);
            }

            @Override
            public void show() {
                super.show();
                actionsMenu.setVisibility(View.GONE);
            }
        };
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        setupActionButtons();
    }


    @Override
    protected void onDestroy() {
        // Clearing the flag and the listeners stops a late completion or error callback from
        // showing an ad or a toast on a destroyed activity.
        showAdOnComplete = false;

        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
        // Kept here because onStop releases the player, after which its position reads 0.
        playTime = videoView.getCurrentPosition();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("playtime", playTime);
        outState.putString("sourcePath", sourcePath);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopVideo in onStop: each return to the foreground prepares the video again
        // and seeks to the position recorded in onPause.
        setupPlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopVideo();
    }
}
