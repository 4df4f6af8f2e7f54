/*
 * Builds a PasteLinkBinding2 from an inflated layout root, using the same id table as
 * PasteLinkAltBindingImpl. mapBindings returns a 14-slot array with the root in slot 0, and the
 * private constructor casts each slot in the parent's parameter order. Since the layout binds no
 * variables, the only state kept afterwards is mDirtyFlags, which markDirty() sets in the
 * constructor and executeBindings() clears.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;

public class PasteLinkBindingImpl extends PasteLinkBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Ids map to slots 1 to 13. Changing a number here requires changing the matching bindings[]
     * index in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.laycot, 1);
        sViewsWithIds.put(R.id.layADSTop, 2);
        sViewsWithIds.put(R.id.layPast, 3);
        sViewsWithIds.put(R.id.btnPasteLink, 4);
        sViewsWithIds.put(R.id.edtLay, 5);
        sViewsWithIds.put(R.id.edtLink, 6);
        sViewsWithIds.put(R.id.btnsearch2, 7);
        sViewsWithIds.put(R.id.txvProgressOne, 8);
        sViewsWithIds.put(R.id.swhShwNtif, 9);
        sViewsWithIds.put(R.id.btnDownloadedd, 10);
        sViewsWithIds.put(R.id.button, 11);
        sViewsWithIds.put(R.id.laycot2, 12);
        sViewsWithIds.put(R.id.layADS_Buttom, 13);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public PasteLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PasteLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btnPasteLink) is cast to ImageView, so construction succeeds only when that view
        // is an ImageView. Slots 10, 7 and 11 supply the three Buttons.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The cast requires the root to be a RelativeLayout. After its tag is cleared,
        // setRootTag(root) links this binding to the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
