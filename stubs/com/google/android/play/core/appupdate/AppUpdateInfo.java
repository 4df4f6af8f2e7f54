// Stand-in for Play Core's update info: r() = update availability (1 none, 2 available, 3 in progress); no type is allowed unless an update is available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int r() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return availability == 2;
    }
}
