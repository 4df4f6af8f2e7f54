// Stand-in for JobIntentService: a platform Service whose subclasses handle work in onHandleWork.
package androidx.core.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Never called in this stub; the library runs it on a background thread.
     */
    protected abstract void onHandleWork(Intent intent);
}
