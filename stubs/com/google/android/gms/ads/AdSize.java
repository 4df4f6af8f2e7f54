// Stand-in for Google Mobile Ads' banner size (o = 320x50 banner, k = 300x250 rectangle).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize o = new AdSize();
    public static final AdSize k = new AdSize();
}
