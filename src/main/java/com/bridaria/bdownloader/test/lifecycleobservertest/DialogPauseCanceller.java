/*
 * A lifecycle observer whose annotated method runs on each ON_PAUSE of whatever lifecycle it is
 * added to, and which ends a visible dialog with cancel.
 */
package com.bridaria.bdownloader.test.lifecycleobservertest;

import android.app.AlertDialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Cancels the dialog only while it is showing. The dialog must be set before cancelDialog runs.
 */
final class DialogPauseCanceller implements LifecycleObserver {
    /**
     * Package-private and not final, so the owning code assigns it directly and can replace it
     * between pauses.
     */
    AlertDialog dialog;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void cancelDialog() {
        // cancel, not dismiss: Android's cancel also fires the dialog's cancel listener, if one is
        // set, before dismissing it.
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
