/*
 * Maps the toolbar and frame container IDs to slots 1 and 2, collects the inflated views with
 * mapBindings and hands them to MainContentBinding. With no bound variables, markDirty,
 * executeBindings and hasPendingBindings only set, clear and test the pending flag.
 */
package com.bridaria.bdownloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;

public class MainContentBindingImpl extends MainContentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.frame_container, 2);
    }

    private long dirtyFlags = -1;

    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdIndex));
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        // Slot 0 is stored directly as the coordinatorLayout field, so its tag is cleared through
        // that field before markDirty schedules the first rebind.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
