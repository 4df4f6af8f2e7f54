/*
 * Builds a FragmentRecyclerBinding from an already-inflated frg_recycler root.
 * ViewDataBinding.mapBindings gathers the views whose ids appear in sViewsWithIds into an array,
 * and the private constructor casts each slot and passes it on in the parent's parameter order.
 * With no variables to bind, the only state is mDirtyFlags, which markDirty() sets in the
 * constructor and executeBindings() clears.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Id-to-slot table: slot 0 is the root, so the nine ids fill slots 1 to 9. Each number here
     * must match the bindings[] index that the private constructor reads for that view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txvIsSeen, 1);
        sViewsWithIds.put(R.id.layHeader, 2);
        sViewsWithIds.put(R.id.lay_Empty, 3);
        sViewsWithIds.put(R.id.txvNoData, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.txvStepTitle, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.laycot2, 8);
        sViewsWithIds.put(R.id.layAdsBottom, 9);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public FragmentRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: the root plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parameter list: ivEmpty comes from slot 5
        // (iv_empty) and recyclerView from slot 7 (recycler_view). A view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    /**
     * Sets 1 so hasPendingBindings() reports pending work; executeBindings() is the only place
     * here that clears it back to 0.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in markDirty() and executeBindings(), so the 64-bit value
        // is never read half-written.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
