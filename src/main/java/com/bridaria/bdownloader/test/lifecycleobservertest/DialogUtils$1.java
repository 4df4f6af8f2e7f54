package com.bridaria.bdownloader.test.lifecycleobservertest;

import android.app.AlertDialog;

import androidx.lifecycle.e_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.p;

/**
 * Cancels the dialog only while it is showing. The dialog must be set before cancelDialog runs.
 */
final class DialogUtils$1 implements h_2 {
    AlertDialog dialog;

    @p(e_2.a_2.ON_PAUSE)
    public void cancelDialog() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
