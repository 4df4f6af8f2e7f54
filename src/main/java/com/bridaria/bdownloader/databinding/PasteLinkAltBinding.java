/*
 * Declares public final references to the thirteen views of a paste-link screen, so code uses
 * fields instead of lookups. The views are four Buttons, a Material text input and its layout, a
 * switch, a progress text, and several containers that include two ad slots. The abstract class's
 * protected constructor only stores the views it is given, leaving the lookup to a subclass.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasteLinkAltBinding extends ViewDataBinding {

    public final Button btnDownloaded;
    public final Button btnPasteLink;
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
     * Parameter order is the contract with subclasses. PasteLinkAltBindingImpl passes views by
     * position, so reordering same-typed parameters, such as the four Buttons, swaps views with no
     * compile error.
     */
    protected PasteLinkAltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDownloaded
        , Button btnPasteLink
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
