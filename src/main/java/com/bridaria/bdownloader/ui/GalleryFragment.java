/*
 * Shows the user's downloaded videos in a three-column grid, each of which can be shared, played
 * in ActVideoPlayer, or deleted after a dialog. The files are collected by
 * LinkUtils.collectVideoFiles from up to four folders on external storage. On Android versions up
 * to R this happens only after the storage permission is granted. When no video is found, the grid
 * is replaced by a single-column list of four how-to steps. A bottom banner comes from AdMob or
 * from AdManager, depending on the Android version and a stored preference.
 */
package com.bridaria.bdownloader.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.LinkUtils;
import com.bridaria.bdownloader.ads.AdManager;
import com.bridaria.bdownloader.databinding.FragmentRecyclerBinding;
import com.bridaria.bdownloader.ui.list.FileAdapter;
import com.bridaria.bdownloader.ui.list.FileItem;
import com.bridaria.bdownloader.ui.list.StepAdapter;
import com.bridaria.bdownloader.ui.list.StepItem;
import com.bridaria.bdownloader.util.AppUtils;
import com.bridaria.bdownloader.util.PrefsHelper;
import com.bridaria.video.downloader.like.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {

    private FragmentRecyclerBinding binding;
    private FileAdapter adapter;
    /**
     * Starts as the list given to the adapter in onCreateView. fetchItems replaces it with the
     * collected list and passes that to the adapter, so deleteFile removes items from whichever
     * list is current.
     */
    private List<FileItem> files;
    AdManager adManager;

    /**
     * Used as the empty state: it replaces the grid layout and file adapter with a vertical list
     * of the intro steps.
     */
    private void setupList() {
        StepAdapter introAdapter = new StepAdapter(getContext(), buildIntroItems());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(introAdapter);
    }

    /**
     * Called once from onCreateView, either directly or after the storage permission is granted.
     */
    private void fetchItems() {
        FirebaseCrashlytics.getInstance().log("FrgGallery fetchItems");
        files.clear();

        File downloadFolder =
                new File(Environment.getExternalStorageDirectory() + "/LikeeDownlaod");

        File folderDownload =
                new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, "LikeeDownlaod");

        File appFolder =
                new File(getContext().getExternalFilesDir(null), "LikeeDownlaod");

        File appFolderDownlaod =
                new File(getContext().getExternalFilesDir(null) + "/" + Environment.DIRECTORY_DOWNLOADS, "LikeeDownlaod");

        // Three folders are always scanned: one at the storage root and two under the app's own
        // external files directory.
        List<File> dirsList = new ArrayList<File>();
        dirsList.add(downloadFolder);
        dirsList.add(appFolder);
        dirsList.add(appFolderDownlaod);

        // The public Downloads folder is added only if its path differs from the root folder,
        // compared without regard to case, so one directory is never scanned twice.
        if (!downloadFolder.getAbsolutePath().equalsIgnoreCase(folderDownload.getAbsolutePath())) {
            dirsList.add(folderDownload);
        }


        try {
            files = (LinkUtils.collectVideoFiles(dirsList));

            // An empty result swaps in the intro list, while a non-empty one hides the empty
            // layout and refreshes the grid.
            if (files.size() > 0) {
                binding.layEmpty.setVisibility(View.GONE);
                adapter.setFiles(files);
                adapter.notifyDataSetChanged();
            } else {
                setupList();
            }


        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "filename";
    private static final String ARG_PARAM2 = "parm2";

    /**
     * Creates a new instance of this fragment with the given arguments.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GalleryFragment.
     */
    public static GalleryFragment newInstance(String param1, String param2) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the AdManager in a field so that onDestroy can destroy it.
     */
    public void loadFacebookAd() {

        LinearLayout container = binding.layAdsBottom;

        adManager = new AdManager(getActivity());
        adManager.initialize(getActivity());
        adManager.loadBanner90(container);
    }

    /**
     * The item is removed and the grid refreshed only in the callback after the dialog deletes the
     * file, so a cancelled dialog changes nothing.
     */
    public void deleteFile(Context context, final FileItem item) {
        AppUtils.showDeleteDialog(context, new File(item.getPath()), new AppUtils.OnFileDeletedListener() {
            @Override
            public void onFileDeleted(File file) {
                files.remove(item);
                adapter.notifyDataSetChanged();
                Toast.makeText(context, "Done ,File Deleted", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds the four steps, in order, with the same titles, texts and images as the slides in
     * IntroActivityClass.
     */
    public List<StepItem> buildIntroItems() {

        List<StepItem> items = new ArrayList<>();

        StepItem item = new StepItem();
        item.setTitle(getString(R.string.Setp_1));
        item.setText(getString(R.string.Turn_on_Auto_Start_Download));
        item.setImageRes(R.drawable.img_auto_download);
        items.add(item);

        item = new StepItem();
        item.setTitle(getString(R.string.Setp_2));
        item.setText(getString(R.string.Open_tiktok_App_and_click_on_share_button));
        item.setImageRes(R.drawable.img_share);
        items.add(item);

        item = new StepItem();
        item.setTitle(getString(R.string.Setp_3));
        item.setText(getString(R.string.Click_on_More_button));
        item.setImageRes(R.drawable.img_intro_more);
        items.add(item);

        item = new StepItem();
        item.setTitle(getString(R.string.Setp_4));
        item.setText(getString(R.string.Select_This_App_From_the_List));
        item.setImageRes(R.drawable.img_intro_select);
        items.add(item);

        return items;
    }

    /**
     * The path reaches ActVideoPlayer as its "link" extra, so it must be a file system path.
     */
    public void openVideo(Context context, final FileItem item) {
        ActVideoPlayer.start(getActivity(), item.getPath());

    }

    public void shareFile(final Context context, final String title, final String path) {
        AppUtils.shareFile(context, title, path);
    }

    public void loadAdMobBanner() {

        String adSize = getString(R.string.AdMobBnrDown);
        LinearLayout container = binding.layAdsBottom;
        AdView adView = new AdView(getContext());
        container.addView(adView);

        adView.setAdSize(AdSize.k);
        adView.setAdUnitId(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

// Start loading the ad.
        adView.loadAd(adRequest);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentRecyclerBinding.inflate(inflater, container, false);

        files = new ArrayList<FileItem>();
        adapter = new FileAdapter(getActivity(), files, new FileAdapter.FileActionListener() {
            @Override
            public void onShare(FileItem item) {
                shareFile(getContext(), "Share File ", item.getPath());
            }

            @Override
            public void onPlay(FileItem item) {
                openVideo(getContext(), item);
            }

            @Override
            public void onDelete(FileItem item) {
                deleteFile(getContext(), item);
            }
        });
        // Three columns per row; setupList replaces this layout manager when no files are found.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        // Above Android R the list is fetched at once. Otherwise fetchItems runs only when
        // AndPermission reports the storage group as granted, and a denial leaves the grid empty.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            fetchItems();
        } else {
            // Ask for the storage permission first; the rationale simply continues the request.
            AndPermission.with(this).permission(Permission.Group.STORAGE).onGranted(permissions -> fetchItems())
                    .rationale((context, permissions, executor) -> executor.execute())
                    .start();
        }

        // Q and later always use AdMob. Older versions follow PrefsHelper.isAdmobDown, and only the
        // Facebook path creates adManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadAdMobBanner();
        } else if (PrefsHelper.isAdmobDown(getContext())) {
            loadAdMobBanner();
        } else {
            loadFacebookAd();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adManager is null when an AdMob banner was loaded instead.
        if (adManager != null)
            adManager.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
