/*
 * Shows banner ads through the com.facebook.ads SDK. Each load call builds a new AdView for one
 * placement and height, adds it to the given layout and then starts loading the ad. bannerView
 * holds only the most recent view, and destroy releases what the fields hold.
 */
package com.bridaria.bdownloader.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class FacebookAdProvider {

    private static String placementIdPrimary = "YOUR_FB_PLACEMENT_ID_PRIMARY";
    private static String placementIdSecondary = "YOUR_FB_PLACEMENT_ID_SECONDARY";

    public AdView bannerView;
    private InterstitialAd interstitialAd;

    Context context;

    public FacebookAdProvider(Context context){
        this.context = context;
    }

    public void loadBanner50(LinearLayout layout){
        bannerView = new AdView(context, placementIdPrimary, AdSize.BANNER_HEIGHT_50);
        layout.addView(bannerView);
        bannerView.loadAd();
    }

    public void loadBanner90(LinearLayout layout) {
        bannerView = new AdView(context, placementIdPrimary, AdSize.BANNER_HEIGHT_90);
        layout.addView(bannerView);
        bannerView.loadAd();
    }

    public void loadSecondaryBanner90(LinearLayout layout) {
        bannerView = new AdView(context, placementIdSecondary, AdSize.BANNER_HEIGHT_90);
        layout.addView(bannerView);
        bannerView.loadAd();
    }

    /**
     * Starts the SDK with the passed context; AdManager calls this right after construction,
     * before any banner is loaded.
     */
    public void initialize(Context context){
        AudienceNetworkAds.initialize(context);
    }

    /**
     * Releases only the banner held in bannerView, which is the one from the most recent load
     * call; the null checks let destroy run before any load.
     */
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
