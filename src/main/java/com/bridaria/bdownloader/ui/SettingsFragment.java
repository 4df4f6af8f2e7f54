/*
 * Shows one switch that turns an app-wide notification flag on or off, with a banner ad at the
 * top. The ad loads while the view is inflated, and the switch is wired in onViewCreated, once the
 * binding exists. MyApp holds the flag; this fragment only copies it into the switch and writes
 * user changes back.
 */
package com.bridaria.bdownloader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.MyApp;
import com.bridaria.bdownloader.databinding.SettingSwitchBinding;

public class SettingsFragment extends Fragment {

    SettingSwitchBinding binding;
    com.bridaria.bdownloader.ads.AdManager adHelper;

    public static SettingsFragment newInstance(String param1, String param2) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public SettingsFragment() {
        // Required empty public constructor
    }


    /**
     * Needs binding, so it is called from onCreateView after inflation; the AdManager it creates
     * is released in onDestroy.
     */
    public void setupAds() {
        LinearLayout layAdsTop = binding.layAdsTop;
        adHelper = new com.bridaria.bdownloader.ads.AdManager(getActivity());
        adHelper.initialize(getActivity());
        adHelper.loadBanner90(layAdsTop);
    }


    /**
     * The listener is attached before setChecked, so restoring the stored state can fire
     * onCheckedChanged; the comparison there turns that call into a no-op because the stored value
     * already matches.
     */
    public void setupToggle() {
        binding.switchShowNotif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                // Writes and logs only when the switch differs from the stored flag.
                if (MyApp.isNoteShown() != isOn) {
                    MyApp.setNoteShown(isOn);
                    FirebaseCrashlytics.getInstance().log("FrgSetting  load_Pref");
                }

            }
        });
        binding.switchShowNotif.setChecked(MyApp.isNoteShown());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = com.bridaria.bdownloader.databinding.SettingSwitchBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupAds();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToggle();
    }


    @Override
    public void onDestroy() {
        // adHelper stays null if the view was never created.
        if (adHelper != null) adHelper.destroy();
        super.onDestroy();
    }

}
