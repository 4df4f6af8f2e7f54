// Stand-in for Firebase Remote Config: no server, so the values are the defaults the app set;
// fetch-and-activate completes at once, successfully, with result false (nothing new was activated).
// b() keeps its renamed name: called after fetch-and-activate, it is activate() or the older
// activateFetched(), which one the use does not show.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    // the settings only govern fetching, and there is no server
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>(Boolean.FALSE);
    }

    public boolean b() {
        return false;
    }

    public synchronized boolean getBoolean(String key) {
        Object value = defaults.get(key);
        // Only a default that reads "true", in any case, gives true; real Remote Config also
        // accepts values such as 1, yes and on.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
