// Stand-in for the getbase floating actions menu: a LinearLayout holding the buttons (always shown).
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {
    private boolean expanded;

    public FloatingActionsMenu(Context context) {
        super(context);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // collapse(): called before share / save (ActVideoPlayer).
    public void o() {
        expanded = false;
    }

    // collapse immediately: called before the delete dialog (ActVideoPlayer); no animation here either.
    public void m() {
        o();
    }
}
