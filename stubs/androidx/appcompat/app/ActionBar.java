// Stand-in for AppCompat's action bar: wraps the platform action bar (which may be absent).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        // Without a platform action bar, setTitle does nothing.
        if (bar != null) {
            bar.setTitle(title);
        }
    }
}
