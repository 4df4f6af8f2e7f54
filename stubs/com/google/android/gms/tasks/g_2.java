// Stand-in for Google Play services' Task (renamed g_2): already completed successfully with a result;
// listeners run on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class g_2<T> {
    private final T result;

    public g_2(T result) {
        this.result = result;
    }

    public boolean o() {
        return true;
    }

    public T k() {
        return result;
    }

    public g_2<T> b(Activity activity, final c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
