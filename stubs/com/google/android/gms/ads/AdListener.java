// Stand-in for Google Mobile Ads' ad listener: T() = loaded (never called here), onAdFailedToLoad(code).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void T() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
