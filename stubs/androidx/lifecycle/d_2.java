// Stand-in for GeneratedAdapter (renamed d_2): a generated <Observer>_LifecycleAdapter calls the
// observer's methods for an event.
package androidx.lifecycle;

public interface d_2 {
    void a(i owner, e_2.a_2 event, boolean onAny, m logger);
}
