// Stand-in for Google Mobile Ads' ad listener: onAdLoaded is never called since no ad fills.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the real class also has onAdFailedToLoad, onAdClosed and more.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
