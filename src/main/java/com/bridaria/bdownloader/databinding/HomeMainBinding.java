/*
 * Concrete binding for the home layout. It maps each view ID to a slot number, lets the
 * data-binding library collect the inflated views into an array by slot, and passes each slot to
 * HomeBaseBinding cast to the type declared there. No variables are bound, so the dirty flag only
 * records whether a scheduled rebind has run.
 */
package com.bridaria.bdownloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridaria.video.downloader.like.R;

public class HomeMainBinding extends HomeBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers must be unique and smaller than the array size passed to mapBindings; slot 0 is
     * kept for the root layout.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.laycot, 2);
        viewIdIndex.put(R.id.layADSTop, 3);
        viewIdIndex.put(R.id.layPast, 4);
        viewIdIndex.put(R.id.btnPasteLink, 5);
        viewIdIndex.put(R.id.edtLay, 6);
        viewIdIndex.put(R.id.edtLink, 7);
        viewIdIndex.put(R.id.btnsearch2, 8);
        viewIdIndex.put(R.id.txvProgressOne, 9);
        viewIdIndex.put(R.id.swhShwNtif, 10);
        viewIdIndex.put(R.id.btnDownloadedd, 11);
        viewIdIndex.put(R.id.button, 12);
        viewIdIndex.put(R.id.laycot2, 13);
        viewIdIndex.put(R.id.layADS_Buttom, 14);
    }
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public HomeMainBinding(DataBindingComponent bindingComponent, View root) {
        // Size 15 covers the root at slot 0 plus the fourteen IDs at slots 1 to 14; adding an ID
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdIndex));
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

    private HomeMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException; for example slot 5, btnPasteLink, is taken as an ImageView.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (ImageView) bindings[5]
            , (Button) bindings[8]
            , (Button) bindings[12]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (Switch) bindings[10]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
