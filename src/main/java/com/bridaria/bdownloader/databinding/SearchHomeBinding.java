/*
 * Concrete SearchBaseBinding whose fifteen view IDs map to slots 1 to 15. mapBindings fills a
 * 16-slot array with the root RelativeLayout at slot 0, and the constructor hands the slots to the
 * base class with casts. Since no variables are bound, markDirty and executeBindings only set and
 * clear the pending flag that hasPendingBindings checks.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridaria.video.downloader.like.R;

public class SearchHomeBinding extends SearchBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Here the switch takes slot 5, ahead of the paste layout, so slots do not line up with
        // the home bindings even for shared IDs: btnPasteLink is 7 here but 5 in HomeMainBinding.
        viewIdIndex.put(R.id.kmtoolbar, 1);
        viewIdIndex.put(R.id.laycot, 2);
        viewIdIndex.put(R.id.layADSTop, 3);
        viewIdIndex.put(R.id.laySearch, 4);
        viewIdIndex.put(R.id.swhShwNtif, 5);
        viewIdIndex.put(R.id.layPast, 6);
        viewIdIndex.put(R.id.btnPasteLink, 7);
        viewIdIndex.put(R.id.edtLay, 8);
        viewIdIndex.put(R.id.edtLink, 9);
        viewIdIndex.put(R.id.btnsearch2, 10);
        viewIdIndex.put(R.id.txvProgressOne, 11);
        viewIdIndex.put(R.id.btnDownloadedd, 12);
        viewIdIndex.put(R.id.button, 13);
        viewIdIndex.put(R.id.laycot2, 14);
        viewIdIndex.put(R.id.layADS_Buttom, 15);
    }
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public SearchHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus the fifteen IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdIndex));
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

    private SearchHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the middle arguments: kmtoolbar from slot 1 fills the View parameter, and slot
        // 6 (layPast) and slot 4 (laySearch) go to the two RelativeLayout parameters in that
        // order. Swapping those two would still compile, because both have the same type.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (ImageView) bindings[7]
            , (Button) bindings[10]
            , (Button) bindings[13]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[9]
            , (View) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (Switch) bindings[5]
            , (TextView) bindings[11]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
