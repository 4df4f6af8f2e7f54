/*
 * Shows the downloaded files as a three-column grid with a banner ad below it, and sends each row
 * action to sharing, playing or deleting. onCreateView creates an empty list that the adapter
 * shares, then asks for storage permission, and only once that is granted does loadFiles fill the
 * grid from the download folder. The fragment's files field and the adapter's list must stay one
 * object, so loadFiles hands any new list to the adapter and deleteFile removes from that list
 * before notifying. Errors from finding or scanning the folder go to Crashlytics, and the grid
 * then stays empty.
 */
package com.bridaria.bdownloader.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.LinkUtils;
import com.bridaria.bdownloader.ads.AdManager;
import com.bridaria.bdownloader.databinding.FragmentRecyclerBinding;
import com.bridaria.bdownloader.ui.list.FileAdapter;
import com.bridaria.bdownloader.ui.list.FileItem;
import com.bridaria.bdownloader.util.AppUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListFragment extends Fragment {

    /**
     * Set in onCreateView; setupAds reads the ad container from it, so setupAds must not run
     * before inflation.
     */
    FragmentRecyclerBinding binding;
    private List<FileItem> files;
    private FileAdapter adapter;
    /**
     * Created in setupAds and released in onDestroy; it is null until setupAds has run, hence the
     * check in onDestroy.
     */
    AdManager adHelper;


    /**
     * Called from the permission-granted callback. If the download folder cannot be resolved, the
     * list is left empty; otherwise it is replaced by the result of scanning that folder.
     */
    private void loadFiles() {
        FirebaseCrashlytics.getInstance().log("FrgSeen fetchItems");

        File d = null;
        try {
            d = LinkUtils.getDownloadDir(getContext());

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("getTikDirAll");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Clearing first means a failed lookup or scan shows an empty grid rather than stale rows;
        // this clears the list the adapter currently holds.
        files.clear();

        if (d != null) {
            try {
                // This replaces the reference, so without the setFiles call below the adapter
                // would keep showing the old, cleared list; if the scan throws, files stays the
                // cleared list.
                files = LinkUtils.scanFolder(d);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Re-links the adapter to whatever list files now points to, so later removals in
        // deleteFile show up; notifyDataSetChanged redraws every row because the whole list may
        // differ.
        adapter.setFiles(files);
        adapter.notifyDataSetChanged();
    }


    public static FileListFragment newInstance(String param1, String param2) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    public FileListFragment() {
        // Required empty public constructor
    }


    public void setupAds() {
        LinearLayout layAdsBottom = binding.layAdsBottom;
        adHelper = new AdManager(getActivity());
        adHelper.initialize(getActivity());
        adHelper.loadBanner90(layAdsBottom);
    }


    /**
     * Hands the file to a confirmation dialog; the row is dropped only in the callback, after the
     * dialog reports the file deleted.
     */
    public void deleteFile(Context ctx, FileItem item) {
        File f1 = new File(item.getPath());
        AppUtils.showDeleteDialog(ctx, f1,
                new AppUtils.OnFileDeletedListener() {
                    @Override
                    public void onFileDeleted(File f) {
                        // Removes the FileItem instance the adapter passed in, not the callback's
                        // File, and works because files is the list the adapter displays.
                        files.remove(item);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(ctx, "Done ,File Deleted", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }


    public void playVideo(Context ctx, FileItem item) {
        ActVideoPlayer.start(getActivity(), item.getPath());
    }


    public void shareFile(Context ctx, String title, String filePath) {
        AppUtils.shareFile(ctx, title, filePath);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentRecyclerBinding.inflate(inflater, container, false);
        binding.getRoot();

        // A fresh empty list each time the view is created; loadFiles later fills or replaces it.
        files = new ArrayList<>();
        // The row callbacks call getContext() at click time, so they use the context the fragment
        // has when the click happens.
        adapter = new FileAdapter(getActivity(), files,
                new FileAdapter.FileActionListener() {
                    @Override
                    public void onShare(FileItem item) {
                        shareFile(getContext(), "Share File ", item.getPath());
                    }

                    @Override
                    public void onPlay(FileItem item) {
                        playVideo(getContext(), item);
                    }

                    @Override
                    public void onDelete(FileItem item) {
                        deleteFile(getContext(), item);
                    }
                }
        );
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        binding.txvIsSeen.setVisibility(View.VISIBLE);
        // Ask for the needed permission, then list the downloaded files
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        loadFiles();
                    }
                })
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        // Continues the request at once, so no explanation is shown before the
                        // system prompt.
                        executor.execute();
                    }
                }).start();
        // Must come after inflation, since setupAds reads binding.layAdsBottom.
        setupAds();

        return binding.getRoot();


    }


    @Override
    public void onDestroy() {
        if (adHelper != null) adHelper.destroy();
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

}
