// Stand-in for Play Core's update types.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    /**
     * FLEXIBLE, 0 in the real class, is absent.
     */
    public static final int IMMEDIATE = 1;
}
