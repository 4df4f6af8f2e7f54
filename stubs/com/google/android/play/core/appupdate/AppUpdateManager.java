// Stand-in for Play Core's update manager: the store never has an update (availability 1); a test may set another answer with setAvailability.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private static volatile int availability = 1;

    public static void setAvailability(int value) {
        availability = value;
    }

    public Task<AppUpdateInfo> a() {
        return new Task<>(new AppUpdateInfo(availability));
    }

    public void c(InstallStateUpdatedListener listener) {
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        Log.i("AppUpdate", "no store to update from");
        return false;
    }
}
