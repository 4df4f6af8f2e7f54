// Stand-in for Google Mobile Ads' banner size; o and k are constants under renamed names (which
// of the real sizes they are is not known).
package com.google.android.gms.ads;

public class AdSize {
    /**
     * These hold no width or height, unlike the real sizes.
     */
    public static final AdSize o = new AdSize();
    public static final AdSize k = new AdSize();
}
