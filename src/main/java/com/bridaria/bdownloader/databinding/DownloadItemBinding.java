/*
 * Binds the views of a download row layout with no bound variables. ViewDataBinding.mapBindings
 * collects the views listed in sViewsWithIds into an array, and the private constructor casts each
 * slot and passes it to the DownloadRowBinding constructor in that constructor's parameter order.
 * After that, the only state is mDirtyFlags, which markDirty() sets, hasPendingBindings() reads
 * and executeBindings() clears, each under the object's lock.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;

public class DownloadItemBinding extends DownloadRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the ids take slots 1 to 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.laydwnload, 1);
        sViewsWithIds.put(R.id.layimage, 2);
        sViewsWithIds.put(R.id.imageOnee, 3);
        sViewsWithIds.put(R.id.txvprogressBar, 4);
        sViewsWithIds.put(R.id.prgressBarDown, 5);
        sViewsWithIds.put(R.id.btnPlayVideo2, 6);
        sViewsWithIds.put(R.id.laybuttons, 7);
        sViewsWithIds.put(R.id.btnCancelOne, 8);
        sViewsWithIds.put(R.id.btnOne, 9);
        sViewsWithIds.put(R.id.prgrssBarLoad, 10);
        sViewsWithIds.put(R.id.txvProgressOne, 11);
        sViewsWithIds.put(R.id.layADSTop, 12);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: the root in slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. Each cast throws ClassCastException if
        // the view found under that id has another type; for example, slot 8 (btnCancelOne) must
        // be a Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after every view field has been assigned.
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
