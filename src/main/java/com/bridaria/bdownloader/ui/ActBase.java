/*
 * A base activity that copies ad-related switches from Firebase Remote Config into local
 * preferences and shows a banner through a lazily created AdManager. fetchRemoteConfig sets a
 * one-hour minimum fetch interval and in-app defaults, then after a successful fetch copies four
 * booleans into PrefsHelper, where ActMain2 reads the AdsOld flag to choose a banner. Both methods
 * need a live activity, because the completion listener is bound to it and the ad manager is built
 * from it.
 */
package com.bridaria.bdownloader.ui;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bridaria.bdownloader.ads.AdManager;
import com.bridaria.bdownloader.util.PrefsHelper;

import java.util.HashMap;

public class ActBase extends AppCompatActivity {
    // banner ads
    public AdManager adBannerHelper;

    // Remote Config

    public void fetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        // Within 3600 seconds of the last fetch, fetchAndActivate serves cached values instead of
        // going to the network.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings.build());

        // These defaults apply until a fetch succeeds. ShowOpenAppAds has no entry, so until the
        // server supplies it getBoolean returns the library's static default of false.
        HashMap<String, Object> defaultValues = new HashMap<String, Object>();
        defaultValues.put("IsAdmoob", false);
        defaultValues.put("IsAdmobDown", false);
        defaultValues.put("IsAdmoob80", false);
        defaultValues.put("IsAdmobDown80", false);
        defaultValues.put("IsAdmoob81", false);
        defaultValues.put("IsAdmobDown81", false);
        defaultValues.put("IsMyDown", false);
        defaultValues.put("IsAdmoob82", true);
        defaultValues.put("IsAdmobDown82", true);

        remoteConfig.setDefaultsAsync(defaultValues);

        // Passing the activity scopes the listener to it, so the callback is dropped once the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {

                // On failure nothing is written, so the prefs keep whatever an earlier run stored.
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    remoteConfig.b();
                    boolean IsAdex82 = remoteConfig.getBoolean("IsAdmoob82");
                    boolean IsAdmobDown82 = remoteConfig.getBoolean("IsAdmobDown82");
                    boolean IsMyDown = remoteConfig.getBoolean("IsMyDown");
                    boolean IsOpenAdIol = remoteConfig.getBoolean("ShowOpenAppAds");
                    // An exception from any setter is swallowed, and the setters after it are then
                    // skipped.
                    try {
                        PrefsHelper.setAdsOld(ActBase.this, IsAdex82);
                        PrefsHelper.setAdmobDown(ActBase.this, IsAdmobDown82);
                        PrefsHelper.setMyDown(ActBase.this, IsMyDown);
                        PrefsHelper.setShowOpenAppAds(ActBase.this, IsOpenAdIol);
                    } catch (Exception ex) {

                    }

                }

            }

        });
    }

    /**
     * Builds and initializes the AdManager only on the first call; later calls reuse it and only
     * call loadBanner50 on the given layout.
     */
    public void showBannerAd(LinearLayout bannerLayout) {
        if (adBannerHelper == null) {
            adBannerHelper = new AdManager(this);
            adBannerHelper.initialize(this);
        }
        adBannerHelper.loadBanner50(bannerLayout);
    }
}
