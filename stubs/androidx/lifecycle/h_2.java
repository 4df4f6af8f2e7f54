// Stand-in for LifecycleObserver (renamed h_2): marker interface of lifecycle observers.
package androidx.lifecycle;

public interface h_2 {
}
