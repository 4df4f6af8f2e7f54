// Stand-in for Audience Network's ad type (the ad a listener callback is about).
package com.facebook.ads;

public interface Ad {
}
