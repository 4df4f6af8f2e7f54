/*
 * Concrete binding for a layout whose root is a RelativeLayout holding one button, mapped from the
 * button2 ID to slot 1. The constructor collects both views, hands the button to the base class
 * and schedules a first rebind. That rebind only clears the pending flag, because no variables are
 * bound.
 */
package com.bridaria.bdownloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;

public class OverlayButtonBinding extends OverlayButtonBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.button2, 1);
    }
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public OverlayButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdIndex));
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

    private OverlayButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        // Clears the layout tag that mapBindings used to find the root, and setRootTag then
        // registers this binding on the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
