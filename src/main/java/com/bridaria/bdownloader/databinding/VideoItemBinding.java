/*
 * Concrete binding for the video item layout. Twelve IDs map to slots 1 to 12, and mapBindings
 * collects the views with the root RelativeLayout at slot 0. The constructor passes each slot to
 * VideoItemBaseBinding with a cast, including one to the third-party CircularProgressBar. Only
 * markDirty sets the pending flag and only executeBindings clears it, as no variables are bound.
 */
package com.bridaria.bdownloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class VideoItemBinding extends VideoItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.laydownload, 1);
        viewIdIndex.put(R.id.layimg, 2);
        viewIdIndex.put(R.id.imageOn, 3);
        viewIdIndex.put(R.id.fakeView, 4);
        viewIdIndex.put(R.id.circularProgressBar, 5);
        viewIdIndex.put(R.id.fakeView3, 6);
        viewIdIndex.put(R.id.btnPlayVideo, 7);
        viewIdIndex.put(R.id.txvProgWaitting, 8);
        viewIdIndex.put(R.id.laybuttons, 9);
        viewIdIndex.put(R.id.btnCloseOne, 10);
        viewIdIndex.put(R.id.btnOne, 11);
        viewIdIndex.put(R.id.layADS, 12);
    }
    private final RelativeLayout rootLayout;

    /**
     * All bits are set at the start, so a pending rebind is reported until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the root and the twelve mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdIndex));
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that markDirty and executeBindings hold when they
        // write it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: closeButton is slot 10 (btnCloseOne), oneButton is slot 11 (btnOne), the two
        // spacers are slots 4 and 6 (fakeView, fakeView3), and slot 3, imageOn, becomes imageView.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (ImageView) bindings[7]
            , (CircularProgressBar) bindings[5]
            , (Space) bindings[4]
            , (Space) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
