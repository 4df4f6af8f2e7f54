// Stand-in for Firebase Crashlytics under its renamed name c_2: a() instance, c(String) log,
// f(key, value) custom key, all to android.util.Log.
package com.google.firebase.crashlytics;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void c(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void f(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
