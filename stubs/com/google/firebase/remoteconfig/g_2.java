// Stand-in for Firebase Remote Config (renamed g_2): no server, so the values are the defaults the app set;
// fetch-and-activate completes at once, successfully, with result false (nothing new was activated).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private final Map<String, Object> defaults = new HashMap<>();

    public static g_2 f() {
        return INSTANCE;
    }

    // setConfigSettings: they only govern fetching, and there is no server
    public void o(h_2 settings) {
    }

    public synchronized void p(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public Task<Boolean> d() {
        return new Task<>(Boolean.FALSE);
    }

    public boolean b() {
        return false;
    }

    public synchronized boolean e(String key) {
        Object value = defaults.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
