/*
 * Reads and writes boolean flags in the private "PREF_MAIN" shared-preferences file. Each flag has
 * a setter that saves with apply(), which writes asynchronously, and a getter that supplies a
 * default when the key has never been written.
 */
package com.bridaria.bdownloader.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("PREF_MAIN", Context.MODE_PRIVATE);
    }


    public static void setMyDown(Context context, boolean ads) {
        getPrefs(context).edit().putBoolean("PREF_IsMyDown", ads).apply();
    }

    public static boolean isMyDown(Context context) {
        // Defaults to true when unset, unlike the other flags in this class, which default to
        // false.
        return getPrefs(context).getBoolean("PREF_IsMyDown", true);
    }


    public static void setShowOpenAppAds(Context context, boolean ads) {
        getPrefs(context).edit().putBoolean("PREF_showOpenAppAds", ads).apply();
    }

    public static boolean isShowOpenAppAds(Context context) {
        // Stays false until setShowOpenAppAds has stored a value.
        return getPrefs(context).getBoolean("PREF_showOpenAppAds", false);
    }

    public static void setAdsOld(Context context, boolean ads) {
        getPrefs(context).edit().putBoolean("PREF_AdsOld", ads).apply();
    }

    public static boolean isAdsOld(Context context) {
        return getPrefs(context).getBoolean("PREF_AdsOld", false);
    }


    public static void setAdmobDown(Context context, boolean admob) {
        getPrefs(context).edit().putBoolean("PREF_isAdmobDown", admob).apply();
    }

    public static boolean isAdmobDown(Context context) {
        return getPrefs(context).getBoolean("PREF_isAdmobDown", false);
    }

}
