/*
 * Holds typed, final references to the views of the frg_recycler screen, so callers reach them as
 * fields: an empty-state block, a header, ad containers and a RecyclerView. The abstract class's
 * protected constructor only stores what a subclass passes in. The static inflate methods inflate
 * frg_recycler through ViewDataBinding.inflateInternal and return the created binding typed as
 * this class.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridaria.video.downloader.like.R;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor, from the parameter of the same name, and is
     * never reassigned.
     */
    public final ImageView ivEmpty;
    public final LinearLayout layAdsBottom;
    public final RelativeLayout layEmpty;
    public final LinearLayout layHeader;
    public final LinearLayout layCot2;
    public final RecyclerView recyclerView;
    public final TextView txvIsSeen;
    public final TextView txvNoData;
    public final TextView txvStepTitle;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields it tracks;
     * FragmentRecyclerBindingImpl passes 0 because its layout binds no variables.
     */
    protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEmpty
        , LinearLayout layAdsBottom
        , RelativeLayout layEmpty
        , LinearLayout layHeader
        , LinearLayout layCot2
        , RecyclerView recyclerView
        , TextView txvIsSeen
        , TextView txvNoData
        , TextView txvStepTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmpty = ivEmpty;
        this.layAdsBottom = layAdsBottom;
        this.layEmpty = layEmpty;
        this.layHeader = layHeader;
        this.layCot2 = layCot2;
        this.recyclerView = recyclerView;
        this.txvIsSeen = txvIsSeen;
        this.txvNoData = txvNoData;
        this.txvStepTitle = txvStepTitle;
    }

    /**
     * Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent()
     * as component.
     */
    public static FragmentRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result holds only while frg_recycler binds to a FragmentRecyclerBinding subclass;
        // otherwise ClassCastException is thrown here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frg_recycler, root, attachToRoot, bindingComponent);
    }

}
