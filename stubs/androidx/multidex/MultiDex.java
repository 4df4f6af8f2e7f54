// Stand-in for MultiDex: install does nothing, as on API 21+ where the platform loads all dex files.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
