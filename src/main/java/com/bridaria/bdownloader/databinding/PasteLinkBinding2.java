/*
 * Declares public final references to the thirteen views of a paste-link screen. Here btnPasteLink
 * is typed as an ImageView, while the other three buttons stay Buttons. The abstract class only
 * stores what its protected constructor receives; PasteLinkBindingImpl looks up the views and
 * passes them in.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasteLinkBinding2 extends ViewDataBinding {

    public final Button btnDownloaded;
    public final ImageView btnPasteLink;
    public final Button btnSearch;
    public final Button btnAction;
    public final TextInputLayout edtLayout;
    public final TextInputEditText edtLink;
    public final LinearLayout layAdsBottom;
    public final LinearLayout layAdsTop;
    public final LinearLayout layPaste;
    public final LinearLayout layCot;
    public final LinearLayout layCot2;
    public final Switch switchShowNotif;
    public final TextView txvProgress;

    /**
     * Because btnPasteLink is an ImageView parameter, the view a subclass supplies for it must be
     * an ImageView or a subclass of one. Every other parameter keeps the same position and type as
     * in PasteLinkAltBinding.
     */
    protected PasteLinkBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDownloaded
        , ImageView btnPasteLink
        , Button btnSearch
        , Button btnAction
        , TextInputLayout edtLayout
        , TextInputEditText edtLink
        , LinearLayout layAdsBottom
        , LinearLayout layAdsTop
        , LinearLayout layPaste
        , LinearLayout layCot
        , LinearLayout layCot2
        , Switch switchShowNotif
        , TextView txvProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownloaded = btnDownloaded;
        this.btnPasteLink = btnPasteLink;
        this.btnSearch = btnSearch;
        this.btnAction = btnAction;
        this.edtLayout = edtLayout;
        this.edtLink = edtLink;
        this.layAdsBottom = layAdsBottom;
        this.layAdsTop = layAdsTop;
        this.layPaste = layPaste;
        this.layCot = layCot;
        this.layCot2 = layCot2;
        this.switchShowNotif = switchShowNotif;
        this.txvProgress = txvProgress;
    }

}
