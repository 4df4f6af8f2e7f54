// Stand-in for Google Mobile Ads' ad error (renamed a_2): never created, since no ad is ever shown.
package com.google.android.gms.ads;

public class a_2 {
}
