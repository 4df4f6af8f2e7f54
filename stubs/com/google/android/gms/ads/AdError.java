// Stand-in for Google Mobile Ads' AdError: never created, since no ad is ever shown.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike the real AdError.
 */
public class AdError {
}
