// Stand-in for AppCompatDelegate: only keeps the vector-resources flag.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    private static boolean vectorsFromResources;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        // The flag is only stored; nothing reads it.
        vectorsFromResources = enabled;
    }
}
