// Stand-in for the circular progress view: a plain View (the app sets no progress on it).
package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    /**
     * Draws nothing; the real view draws a progress ring.
     */
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
