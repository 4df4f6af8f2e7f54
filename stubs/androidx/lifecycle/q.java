// Stand-in for ProcessLifecycleOwner (renamed q): the process is started while any activity is;
// ON_START goes out when the first activity starts, ON_STOP when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class q implements i {
    private static q instance;
    private Application application;

    private final e_2 lifecycle = new e_2(this);
    private int startedActivities;

    private q() {
    }

    // get: the single instance of the running application, hooked into its activity callbacks
    public static synchronized q h() {
        Application app = currentApplication();
        if (instance == null || instance.application != app) {
            instance = new q();
            instance.application = app;
            app.registerActivityLifecycleCallbacks(instance.new Counter());
        }
        return instance;
    }

    @Override
    public e_2 getLifecycle() {
        return lifecycle;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }

    private class Counter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                lifecycle.dispatch(e_2.a_2.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                lifecycle.dispatch(e_2.a_2.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
