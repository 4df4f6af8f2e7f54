package com.bridaria.bdownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k;

import java.util.Date;

/**
 * Shows an app-open ad on each ON_START and loads the next one after the current one is used.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the flag is shared by every instance.
     */
    private static boolean isShowingAd = false;
    private com.google.android.gms.ads.w.a_2 appOpenAd = null;
    private com.google.android.gms.ads.w.a_2.a_3 loadCallback;
    private Activity currentActivity;

    private final MyApp myApp;

    private long loadTime = 0;

    public AppOpenManager(MyApp myApp) {
        this.myApp = myApp;
        this.myApp.registerActivityLifecycleCallbacks(this);
        // ON_START of this lifecycle calls onStart below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {

            // a drops the used ad, clears the flag and requests a new one. d sets the flag, so
            // another ON_START won't show a second ad.
            k fscb = new k()
            {

                @Override
                public void a() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;

                    loadAd();
                }

                @Override
                public void b(com.google.android.gms.ads.a_2 adError) {
                    // The ad that failed to show is dropped and a new one requested.
                    appOpenAd = null;
                    loadAd();
                }

                @Override
                public void d() {
                    isShowingAd = true;
                }
            };

            // currentActivity comes from the lifecycle callbacks and is null after any activity is
            // destroyed.
            appOpenAd.b(currentActivity, fscb);
        } else {
            // loadAd returns at once if an ad is already held.
            loadAd();
        }
    }

    /** ActivityLifecycleCallback methods */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracks the most recently started or resumed activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one.
        currentActivity = null;
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return (appOpenAd != null );
    }

    private f_2 createAdRequest() {
        return new f_2.a_2().d();
    }

    /** Loads an app open ad unless one is already available. */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new com.google.android.gms.ads.w.a_2.a_3() {

                    @Override
                    public void c(int i) {
                        super.c(i);


                    }

                    @Override
                    public void e(com.google.android.gms.ads.w.a_2 ad) {
                        super.e(ad);
                        AppOpenManager.this.appOpenAd = ad;
                        // Load time in epoch milliseconds.
                        AppOpenManager.this.loadTime = (new Date()).getTime();

                    }
                };
        f_2 request = createAdRequest();
        com.google.android.gms.ads.w.a_2.a(this.myApp,getAdUnitId(), request,
                1,
                loadCallback);
    }

    private String getAdUnitId(){
        return "ca-app-pub-0000000000000000/0000000000";
    }
}
