// Stand-in for Google Mobile Ads' AppOpenAd: a load always reports no fill (error code 3) to the
// callback on the main thread, so no ad object ever exists to show.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback callback) {
        // Context, unit id, request and orientation are all ignored.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAppOpenAdFailedToLoad(3));
    }

    public abstract void show(Activity activity, FullScreenContentCallback callback);

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdFailedToLoad(int errorCode) {
        }

        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }
    }
}
