/*
 * Hosts one fragment chosen by the int extra EXTRA_TYPE and gives the action bar a matching title.
 * Type 0, which is also the default when the extra is missing, shows SettingsFragment; type 2
 * shows FileListFragment; any other value shows GalleryFragment opened on the "filename" extra.
 * ActMain2 starts this screen with type 1 to reach the gallery.
 */
package com.bridaria.bdownloader.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bridaria.video.downloader.like.R;

public class ActFrgmant extends ActBase {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_frgmant);
        String label = "Setting";
        Intent intent = getIntent();
        int type = intent.getIntExtra("EXTRA_TYPE", 0);
        Fragment frg = null;
        // The fragment is added only on first creation. After recreation frg stays null, no
        // transaction is made and only the label is picked again.
        if (savedInstanceState == null) {
            if (type == 0) {
                Fragment frgNow = SettingsFragment.newInstance("", "");
                frg = frgNow;
                label = getString(R.string.action_settings);

            } else if (type == 2) {
                frg = FileListFragment.newInstance("", "");
                label = getString(R.string.watched_video);

            } else {
                // Extras are always present here, because type can only differ from its default 0
                // when the extra was set; a missing filename falls back to an empty string.
                Fragment frgNow = GalleryFragment.newInstance(intent.getExtras().getString("filename", ""), "");
                frg = frgNow;
                label = getString(R.string.download);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace swaps whatever sits in R.id.container for the chosen fragment.
            ft.replace(R.id.container, frg);
            ft.commit();
        } else label = getString(type == 0 ? R.string.action_settings : type == 2 ? R.string.watched_video : R.string.download);
        getSupportActionBar().setTitle(label);

    }
    
}
