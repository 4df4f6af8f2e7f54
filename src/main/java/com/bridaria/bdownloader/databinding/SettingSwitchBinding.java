/*
 * Holds the two views of the frg_setting2 screen, an ad container and a switch, as public final
 * fields. Its static inflate methods inflate that layout through ViewDataBinding.inflateInternal
 * and return the result typed as this class.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.bridaria.video.downloader.like.R;

public abstract class SettingSwitchBinding extends ViewDataBinding {

    public final LinearLayout layAdsTop;
    public final Switch switchShowNotif;

    protected SettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layAdsTop
        , Switch switchShowNotif
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layAdsTop = layAdsTop;
        this.switchShowNotif = switchShowNotif;
    }

    /**
     * Same as the four-argument form, with the value of DataBindingUtil.getDefaultComponent() as
     * component.
     */
    public static SettingSwitchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingSwitchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The generic result is cast to SettingSwitchBinding at this return, so a
        // ClassCastException arises if frg_setting2 yields a binding of another class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frg_setting2, root, attachToRoot, bindingComponent);
    }

}
