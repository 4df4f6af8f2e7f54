// Stand-in for Google Mobile Ads' banner size under its renamed name g_2 (o = 320x50 banner).
package com.google.android.gms.ads;

public class g_2 extends AdSize {
    public static final g_2 o = new g_2();
}
