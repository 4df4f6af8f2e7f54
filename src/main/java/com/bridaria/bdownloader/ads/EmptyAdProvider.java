/*
 * Has the same methods as the ad-backed provider, each with an empty body, so AdManager can switch
 * to it and the layouts it passes stay untouched.
 */
package com.bridaria.bdownloader.ads;

import android.content.Context;
import android.widget.LinearLayout;

// No-op ad implementation
public class EmptyAdProvider {
    public EmptyAdProvider(Context context){

    }

    public void loadBanner50(LinearLayout layout){

    }

    public void loadBanner90(LinearLayout layout) {

    }

    public void loadSecondaryBanner90(LinearLayout layout) {

    }

    public void initialize(Context context){

    }

    public void destroy(){
    }
}
