// Stand-in for AppIntro's intro activity: shows the added slides one at a time, with a Next/Done
// button (and Skip if shown) in a content view built in code.
package com.github.paolorotolo.appintro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class AppIntro2 extends Activity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private int containerId;
    private Button skipButton;
    private Button nextButton;
    private boolean skipShown = true;
    private boolean progressButtonEnabled = true;
    private boolean goBackLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("SKIP");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton = new Button(this);
        nextButton.setText("NEXT");
        // Slides move only forward through this button, with no swiping or going back as in
        // AppIntro's pager.
        nextButton.setOnClickListener(v -> next());
        bar.addView(skipButton);
        bar.addView(nextButton);
        root.addView(bar);
        setContentView(root);
        updateButtons();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (current < 0 && !slides.isEmpty()) {
            show(0);
        }
    }

    @Override
    public void onBackPressed() {
        if (!goBackLock) {
            super.onBackPressed();
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        updateButtons();
    }

    public void showSkipButton(boolean show) {
        skipShown = show;
        updateButtons();
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButtonEnabled = enabled;
        updateButtons();
    }

    public void setGoBackLock(boolean lock) {
        goBackLock = lock;
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    private Fragment currentSlide() {
        return current >= 0 ? slides.get(current) : null;
    }

    private void next() {
        if (current >= slides.size() - 1) {
            onDonePressed(currentSlide());
            return;
        }
        Fragment old = currentSlide();
        show(current + 1);
        onSlideChanged(old, currentSlide());
    }

    private void show(int index) {
        current = index;
        getFragmentManager().beginTransaction().replace(containerId, slides.get(index)).commitNow();
        updateButtons();
    }

    private void updateButtons() {
        if (nextButton == null) {
            return;
        }
        skipButton.setVisibility(skipShown ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(progressButtonEnabled ? View.VISIBLE : View.GONE);
        // Labels are fixed English text here.
        nextButton.setText(current >= slides.size() - 1 ? "DONE" : "NEXT");
    }
}
