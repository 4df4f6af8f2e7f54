/*
 * Builds a SettingSwitchBinding from an inflated layout root. mapBindings fills a 3-slot array
 * with the root and the two mapped views, and the constructor casts them into the parent's fields.
 * markDirty() then keeps mDirtyFlags nonzero until executeBindings() clears it.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;

public class SettingSwitchBindingImpl extends SettingSwitchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Slot 0 is the root, the switch takes slot 1 and the ad container takes slot 2. The
     * constructor passes them in reverse, with layAdsTop first, read from slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swhShwNtif, 1);
        sViewsWithIds.put(R.id.layADSTop, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public SettingSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1, which hasPendingBindings() still reports as
        // dirty.
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound variables, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings() returns false until markDirty() sets the value to 1
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
