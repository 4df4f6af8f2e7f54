// Stand-in for Google Mobile Ads' initialization status (renamed z.b_2): carries nothing.
package com.google.android.gms.ads.z;

public class b_2 {
}
