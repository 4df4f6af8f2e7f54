// Stand-in for the AndroidX Fragment: the platform android.app.Fragment, whose callbacks are public.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
