// Stand-in for LifecycleOwner (renamed i).
package androidx.lifecycle;

public interface i {
    e_2 getLifecycle();
}
