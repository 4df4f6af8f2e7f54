// Stand-in for Google Mobile Ads' app-open ad (renamed w.a_2): a load always reports no fill
// (error code 3) to the callback on the main thread, so no ad object ever exists to show.
package com.google.android.gms.ads.w;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, int orientation, final a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.c(3));
    }

    public abstract void b(Activity activity, k callback);

    public abstract static class a_3 {
        public void c(int errorCode) {
        }

        public void e(a_2 ad) {
        }
    }
}
