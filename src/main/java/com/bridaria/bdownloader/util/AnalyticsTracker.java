/*
 * Sends named Firebase Analytics events for parsing, downloading, HTTP, SSL and search stages. The
 * Firebase instance is held in a static field that only the constructor sets, so every static
 * logging method silently does nothing until one AnalyticsTracker has been constructed. A static
 * start time lets parse events report elapsed milliseconds.
 */
package com.bridaria.bdownloader.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
    private Context context;
    /**
     * Shared by all static methods; it stays null until the constructor runs, which is what each
     * method's null check guards against.
     */
    private static FirebaseAnalytics analytics;
///////////////////check time///////////////////////////
    static long startTime = System.currentTimeMillis();

    /**
     * Also stores the app's versionName as the "SDK" user property; if the package lookup fails,
     * the stack trace is printed and construction still finishes.
     */
    public AnalyticsTracker(Context context) {
        this.context = context;
        analytics = FirebaseAnalytics.getInstance(this.context);
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            setUserProperty("SDK", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer is reset before the null check, so elapsed times are measured from here even if
     * analytics is not yet available.
     */
    public static void startParseTimer() {
        startTime = System.currentTimeMillis();
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("State", "Start");
        analytics.logEvent("ParseTik", bundle);
    }


    public static void logNewParse(String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("State", state);
        analytics.logEvent("NewParse", bundle);
    }

    public static void logDownloadState(String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        analytics.logEvent("Download", bundle);
    }

    /**
     * Sends the enum name, message and numeric code as three separate parameters of one
     * "DownloadError2" event.
     */
    public static void logDownloadError(String state, String msg, String no) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("ErrEnm", state);
        bundle.putString("ErrMSG", msg);
        bundle.putString("ErrorNo", no);
        analytics.logEvent("DownloadError2", bundle);
    }

    public static void logDownloadPath(String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        analytics.logEvent("DownloadPath", bundle);
    }

    public static void logErrorAll(String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        analytics.logEvent("ErrorAll", bundle);
    }

    public static void logHttpFast( String state, long L) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("State", state);
        bundle.putLong("value", L);
        analytics.logEvent("HttpFast", bundle);
    }

    public static void logHttpFastCode( String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("State", state);
        analytics.logEvent("HttpFastCode", bundle);
    }

    public static void logLoadDecoration(String state, long L) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("State", state);
        bundle.putLong("value", L);
        analytics.logEvent("LoadDecoment", bundle);
    }

    /**
     * Sends the milliseconds since the last reset, for example a reset at 1000 and a call at 1450
     * logs time 450.
     */
    public static void logParseTick( String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("State", state);
        bundle.putLong("time", System.currentTimeMillis()-startTime);
        analytics.logEvent("ParseTik", bundle);
    }

    public static void logSsl(String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        analytics.logEvent("SSL", bundle);
    }

    public static void logSearchInfo(String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        analytics.logEvent("SEARCHInfo", bundle);
    }

    public static void logSearchStart(String state) {
        if (null == analytics) return;
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        analytics.logEvent("SEARCHStart", bundle);
    }


    public void setUserProperty(String key, String value) {
        if (null == analytics) return;
        analytics.setUserProperty(key, value);
    }
}
