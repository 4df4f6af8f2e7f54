package com.bridaria.bdownloader;

import androidx.lifecycle.d_2;
import androidx.lifecycle.i;
import androidx.lifecycle.m;

/**
 * A generated adapter to know what methods are called on the observer.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * Acts only on ON_START, and ignores the any-event pass. When a logger is given, onStart runs
     * only if logger.a returns true.
     */
    @Override
    public void a(i owner, androidx.lifecycle.e_2.a_2 event, boolean onAny,
                  m logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.e_2.a_2.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
