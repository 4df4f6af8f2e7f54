// Stand-in for the getbase floating actions menu: a LinearLayout whose buttons are always shown.
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {
    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // collapse: nothing is ever expanded
    public void o() {
    }

    // collapseImmediately
    public void m() {
    }
}
