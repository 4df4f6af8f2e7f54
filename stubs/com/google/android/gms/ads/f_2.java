// Stand-in for Google Mobile Ads' ad request (renamed f_2) and its builder a_2 (d() builds).
package com.google.android.gms.ads;

public class f_2 {
    public static class a_2 {
        public f_2 d() {
            return new f_2();
        }
    }
}
