// Stand-in for AppCompat's delegate (renamed d_2): only keeps the vector-resources flag.
package androidx.appcompat.app;

public abstract class d_2 {
    private static boolean vectorsFromResources;

    // setCompatVectorFromResourcesEnabled
    public static void A(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
