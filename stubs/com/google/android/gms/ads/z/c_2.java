// Stand-in for Google Mobile Ads' initialization listener (renamed z.c_2).
package com.google.android.gms.ads.z;

public interface c_2 {
    void a(b_2 status);
}
