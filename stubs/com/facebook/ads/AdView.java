// Stand-in for Audience Network's banner view: an empty FrameLayout; loads never fill, so nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        Log.i("AudienceNetwork", "banner " + placementId + " (" + adSize.getHeight() + "dp): no fill");
    }

    public void destroy() {
        removeAllViews();
    }
}
