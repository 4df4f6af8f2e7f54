/*
 * An empty JobIntentService whose onHandleWork does nothing with the intent it receives.
 */
package com.bridaria.bdownloader.test;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public class MyService extends JobIntentService {
    @Override
    protected void onHandleWork(Intent intent) {
    }
}
