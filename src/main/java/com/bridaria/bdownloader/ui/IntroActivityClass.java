/*
 * Shows a four-slide AppIntro2 walkthrough explaining how to share a video into this app, with the
 * skip button hidden. Pressing done stores "firstStart" as false in this activity's own
 * preferences and closes the screen.
 */
package com.bridaria.bdownloader.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.video.downloader.like.R;

public class IntroActivityClass extends AppIntro2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches call addSlides, so every Android version gets the same slides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addSlides();
        } else
            addSlides();

        showSkipButton(false);// false = dont't show skip button
        setProgressButtonEnabled(true);//true = ktp show indicator button
        setGoBackLock(false);
        FirebaseCrashlytics.getInstance().log("IntroActivityClass onCreate");

    }

    /**
     * Starts the walkthrough from the given activity without finishing that activity.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, IntroActivityClass.class));
    }

    public void addSlides() {
        int bgColor = getResources().getColor(R.color.colorPrimary);
        // One SliderPage object is reused for all four slides, and each of its fields is set again
        // before every addSlide call.
        SliderPage sliderPage = new SliderPage();

        sliderPage.setTitle(getString(R.string.Setp_1));
        sliderPage.setDescription(getString(R.string.Turn_on_Auto_Start_Download));
        sliderPage.setImageDrawable(R.drawable.img_auto_download);
        sliderPage.setBgColor(bgColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));

        sliderPage.setTitle(getString(R.string.Setp_2));
        sliderPage.setDescription(getString(R.string.Open_tiktok_App_and_click_on_share_button));
        sliderPage.setImageDrawable(R.drawable.img_share);
        sliderPage.setBgColor(bgColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));

        sliderPage.setTitle(getString(R.string.Setp_3));
        sliderPage.setDescription(getString(R.string.Click_on_More_button));
        sliderPage.setImageDrawable(R.drawable.img_intro_more);
        sliderPage.setBgColor(bgColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));

        sliderPage.setTitle(getString(R.string.Setp_4));
        sliderPage.setDescription(getString(R.string.Select_This_App_From_the_List));
        sliderPage.setImageDrawable(R.drawable.img_intro_select);
        sliderPage.setBgColor(bgColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // getPreferences uses a preferences file named after this activity's class, so only code
        // that opens that same file sees the flag.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        settings.edit().putBoolean("firstStart", false).apply();

        finish();
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }


}
