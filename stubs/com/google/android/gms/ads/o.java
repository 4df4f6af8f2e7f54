// Stand-in for Google Mobile Ads' entry point (renamed o): initialising does nothing and reports ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class o {
    public static void a(Context context) {
        Log.i("Ads", "initialize");
    }

    public static void b(Context context, c_2 listener) {
        a(context);
        listener.a(new b_2());
    }
}
