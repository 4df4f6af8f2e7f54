// Stand-in for Google Mobile Ads' entry point (renamed o): nothing to initialise; b() completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class o {
    public static void a(Context context) {
    }

    public static void b(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
