/*
 * Concrete subclass of ActMainN2Binding. Sixteen view IDs map to slots 1 to 16, and mapBindings
 * fills a 17-slot array with the root RelativeLayout at slot 0. The constructor then passes the
 * slots to the base class with casts, in the base class's parameter order. No variables are bound,
 * so the dirty flag only records whether the scheduled rebind has run.
 */
package com.bridaria.bdownloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class PasteLinkBinding extends ActMainN2Binding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.laycotTop, 2);
        viewIdIndex.put(R.id.lblAdsTop, 3);
        viewIdIndex.put(R.id.layADSTop, 4);
        viewIdIndex.put(R.id.layPast, 5);
        viewIdIndex.put(R.id.btnPasteLink, 6);
        viewIdIndex.put(R.id.edtLay, 7);
        viewIdIndex.put(R.id.edtLink, 8);
        viewIdIndex.put(R.id.btnsearch2, 9);
        viewIdIndex.put(R.id.txvProgressOne, 10);
        viewIdIndex.put(R.id.swhShwNtif, 11);
        viewIdIndex.put(R.id.btnDownloadedd, 12);
        viewIdIndex.put(R.id.button, 13);
        viewIdIndex.put(R.id.laycot2, 14);
        viewIdIndex.put(R.id.lblAdsBottom, 15);
        viewIdIndex.put(R.id.layADS_Buttom, 16);
    }
    private final RelativeLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true from construction until executeBindings runs.
     */
    private long dirtyFlags = -1;

    public PasteLinkBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the IDs at slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdIndex));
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

    private PasteLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the first Button parameter is downloadedButton, taken from slot 12
        // (btnDownloadedd). btnPasteLink at slot 6 is cast to Button here while the home binding
        // casts the same ID to ImageView, so each layout must declare the widget type its binding
        // expects.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[6]
            , (Button) bindings[9]
            , (Button) bindings[13]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[8]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (Switch) bindings[11]
            , (Toolbar) bindings[1]
            , (TextView) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
