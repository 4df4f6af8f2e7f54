/*
 * Routes banner-ad requests for a screen to one of two providers, chosen by the useEmptyProvider
 * flag, while the disabled flag turns every public call into an immediate return. initialize
 * creates the chosen provider, so it has to run before any load or destroy call; those calls then
 * forward to the same provider.
 */
package com.bridaria.bdownloader.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdManager {

    EmptyAdProvider emptyProvider;
    FacebookAdProvider facebookProvider;

    Context context;

    boolean disabled = false;

    boolean useEmptyProvider = false;

    public AdManager(Context context){
        this.context = context;
    }

    public void loadBanner50(LinearLayout layout){
        if(disabled){
            return;
        }

        if(useEmptyProvider){
            emptyProvider.loadBanner50(layout);
        }
        else{
            facebookProvider.loadBanner50(layout);
        }
    }

    public void loadBanner90(LinearLayout layout) {
        if(disabled){
            return;
        }

        if(useEmptyProvider){
            emptyProvider.loadBanner90(layout);
        }
        else{
            facebookProvider.loadBanner90(layout);
        }
    }

    public void loadSecondaryBanner90(LinearLayout layout) {
        if(disabled){
            return;
        }

        if(useEmptyProvider){
            emptyProvider.loadSecondaryBanner90(layout);
        }
        else{
            facebookProvider.loadSecondaryBanner90(layout);
        }
    }

    /**
     * Builds the provider from the constructor's context but initializes it with the argument.
     * Later calls choose a provider by reading the flags again, so the flags should keep the
     * values they had when this ran.
     */
    public void initialize(Context context){
        if(disabled){
            return;
        }

        if(useEmptyProvider){
            emptyProvider = new EmptyAdProvider(this.context);
            emptyProvider.initialize(context);
        }
        else{
            facebookProvider = new FacebookAdProvider(this.context);
            facebookProvider.initialize(context);
        }
    }

    public void destroy(){
        if(disabled){
            return;
        }

        if(useEmptyProvider){
            emptyProvider.destroy();
        }
        else{
            facebookProvider.destroy();
        }
    }
}
