// Stand-in for Google Mobile Ads' banner size: width and height in dp (o = 320x50 banner, k = 300x250 rectangle).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize o = new AdSize(320, 50);
    public static final AdSize k = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
