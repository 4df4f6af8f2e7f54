// Stand-in for Google Mobile Ads' entry point MobileAds: nothing to initialise; the listener is told
// at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called before initialize returns; the real SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
