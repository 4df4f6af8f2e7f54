// Stand-in for Google Mobile Ads' full-screen content callback (renamed k): a() dismissed,
// b(error) failed to show, d() shown.
package com.google.android.gms.ads;

public abstract class k {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void d() {
    }
}
