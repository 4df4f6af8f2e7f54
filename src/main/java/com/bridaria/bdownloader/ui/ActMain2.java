/*
 * The main screen: the user pastes or shares a Likee link, the link is validated and passed to
 * MonitorService to resolve, and a switch turns on the monitoring service, which needs storage
 * permission below Android 11. onCreate inflates the binding and loads a banner at once, then
 * posts initAnalytics, handleIntent and fetchRemoteConfig to the main looper. handleIntent takes a
 * link from a share, notification or videolink intent, wires the listeners through setupListeners,
 * and may restart the service or open the downloads screen. downloadCount, read from MyApp, gates
 * the interstitial, the top Facebook banner and the rating prompt.
 */
package com.bridaria.bdownloader.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kobakei.ratethisapp.RateThisApp;
import com.bridaria.bdownloader.LinkUtils;
import com.bridaria.bdownloader.MyApp;
import com.bridaria.bdownloader.databinding.ActMainN2Binding;
import com.bridaria.bdownloader.parser.LinkParser;
import com.bridaria.bdownloader.service.MonitorService;
import com.bridaria.bdownloader.util.AppUtils;
import com.bridaria.bdownloader.util.PrefsHelper;
import com.bridaria.video.downloader.like.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class ActMain2 extends ActBase {
    /**
     * Null until setupListeners runs. onResume and setServiceRunning re-attach this same instance
     * after changing the switch in code, so their own changes never trigger it.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    ActMainN2Binding binding;
    private InterstitialAd interstitialAd;

    /**
     * Holds the value returned by MyApp.incrementRunCount in initAnalytics; it is only logged.
     */
    int firstStart = 1;
    /**
     * Starts at 1 and is refreshed from MyApp.getDownloadRunCount by loadBannerAd and
     * initAnalytics. Values above 2 enable the interstitial and the top banner, and values of 2 or
     * more allow the rating prompt; for example, 2 allows the prompt but keeps the AdMob/AdManager
     * banner path.
     */
    int downloadCount = 1;
    // Declare an AdView object

    AdView bannerAdView;

    /**
     * Wires the buttons and prefills the input when linkInput is non-null. checkedListener is
     * created and attached here (this runs after onResume); onResume re-attaches it.
     */
    private void setupListeners(final String linkInput) {
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseCrashlytics.getInstance().log("btnsearch2 Click");

                // Below Android 11 the download waits for the storage grant; from API 30 it starts
                // at once.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    requestStoragePermission(new Action() {
                        @Override
                        public void onAction(List<String> data) {
                            FirebaseCrashlytics.getInstance().setCustomKey("permission", "onGranted");
                            startDownloadFromInput();


                            // interstitialAd exists only once loadInterstitialAd has run, which
                            // needs downloadCount above 2, and it is shown only after it finishes
                            // loading; otherwise the click just starts the download.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }

                        }
                    });
                }else{
                    startDownloadFromInput();

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        });


        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntroActivityClass.launch(ActMain2.this);
            }
        });


        binding.pasteLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String clipText = LinkUtils.getClipboardText(ActMain2.this);
                // Only clipboard text that passes the Likee check reaches the field; anything else
                // leaves the field as it was and shows a hint.
                if (LinkParser.isLikeeVideoUrl(clipText)) {
                    binding.linkInput.setText(clipText);
                } else {
                    Snackbar.make(binding.contentLayout2, "Please Copy Likee link", Snackbar.LENGTH_LONG).show();
                    binding.linkInput.requestFocus();
                }
            }
        });


        binding.downloadedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActMain2.this, ActFrgmant.class);
                // Type 1 makes ActFrgmant open GalleryFragment with an empty filename.
                intent.putExtra("EXTRA_TYPE", 1);
                startActivity(intent);
            }
        });

        // handleIntent always passes a non-null string, empty when no link arrived, so this branch
        // always runs and an empty value just leaves the field blank.
        if (linkInput != null) {
            binding.linkInput.setText(linkInput);
        }


        checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                FirebaseCrashlytics.getInstance().log("FrgLoadInfo onCheckedChanged ");
                // Switching off only records the choice, because applyServiceState acts only when
                // enabled is true.
                MyApp.setNoteShown(b);
                applyServiceState(b, false);
            }
        };
        binding.notificationSwitch.setOnCheckedChangeListener(checkedListener);
    }

    private void requestStoragePermission(Action onGranted) {
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .onGranted(onGranted)
                .onDenied(new Action() {

                    @Override
                    public void onAction(List<String> permissions) {

                        FirebaseCrashlytics.getInstance().log("swhShowNotiif Denied");

                        Toast.makeText(ActMain2.this, "No permission", Toast.LENGTH_LONG).show();

                        FirebaseCrashlytics.getInstance().setCustomKey("permission", "onDenied");
                        binding.progressText.setText("No permission");
                        binding.progressText.setVisibility(View.VISIBLE);
                        binding.notificationSwitch.setEnabled(false);
                        binding.notificationSwitch.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.notificationSwitch.setEnabled(true);
                            }
                        }, 200);

                    }
                }).rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                // Resumes the request at once, so the system dialog appears with no explanation
                // step.
                executor.execute();
            }
        }).start();
    }


    /**
     * From API 30 no permission is requested. Below that, the service starts only after the grant
     * and never on Android 8.1 (O_MR1). In both paths the service is launched only when enabled is
     * true and MonitorService.running is false, so a repeat call while it runs does nothing.
     */
    private void applyServiceState(final boolean enabled, final boolean rewelcome) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            binding.progressText.setVisibility(View.INVISIBLE);
            if (enabled && MonitorService.running == false) {
                setServiceRunning(enabled);
            }
        } else {


            AndPermission.with(this)
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> data) {
                            FirebaseCrashlytics.getInstance().log("swhShowNotiif onGranted");
                            FirebaseCrashlytics.getInstance().setCustomKey("permission", "onGranted");
                            binding.progressText.setVisibility(View.INVISIBLE);

                            if (enabled && MonitorService.running == false && android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                                setServiceRunning(enabled);

                            }
                        }
                    })
                    .onDenied(new Action() {

                        @Override
                        public void onAction(List<String> permissions) {

                            FirebaseCrashlytics.getInstance().log("swhShowNotiif Denied");
                            FirebaseCrashlytics.getInstance().setCustomKey("permission", "onDenied");
                            Toast.makeText(ActMain2.this, "No permission", Toast.LENGTH_LONG).show();
                            binding.progressText.setText("No permission");
                            binding.progressText.setVisibility(View.VISIBLE);
                            binding.notificationSwitch.setEnabled(true);

                            binding.notificationSwitch.setEnabled(true);
                            binding.notificationSwitch.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.notificationSwitch.setEnabled(true);
                                }
                            }, 200);

                        }
                    }).rationale(new Rationale() {
                @Override

                public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                    executor.execute();
                }
            }).start();


        }
    }

    /**
     * Disables the switch and detaches its listener so the launch cannot re-enter through
     * onCheckedChanged, then restores both 200 ms later on the switch's message queue. Only true
     * starts MonitorService; false just stores the flag.
     */
    private void setServiceRunning(boolean enabled) {
        binding.notificationSwitch.setEnabled(false);
        binding.notificationSwitch.setOnCheckedChangeListener(null);
        MyApp.setNoteShown(enabled);
        if (enabled) {
            MonitorService.launch(this, "", null);
        }
        binding.notificationSwitch.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.notificationSwitch.setEnabled(true);
                binding.notificationSwitch.setOnCheckedChangeListener(checkedListener);
            }
        }, 200);

    }

    /**
     * Creates an interstitial and starts loading it only when there have been more than two
     * downloads, for example a downloadCount of 3; the search button shows it later.
     */
    private void showInterstitialIfNeeded() {
        if (downloadCount > 2) {
            loadInterstitialAd(this, true);
        }
    }

    private void startDownloadFromInput() {
        try {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding the keyboard needs a focused view with a window token; any failure here is
            // ignored so validation still runs.
            if (inputManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                if (getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception ex) {
        }
        String url = String.valueOf(binding.linkInput.getText());
        // An invalid link clears the field and stops here, before any length check.
        if (!LinkParser.isLikeeVideoUrl(url)) {
            Snackbar.make(binding.downloadedButton, "Please Copy  Currect Likee link", Snackbar.LENGTH_LONG).show();
            binding.linkInput.requestFocus();
            binding.linkInput.setText("");
            return;
        }
        // A valid link is narrowed by LinkUtils.pickBestLink and checked again before
        // MonitorService.requestLink starts resolving it; the rating prompt follows only on that
        // success path.
        if (url.length() > 5) {
            //Check Url
            String url_1 = LinkUtils.pickBestLink(url);
            if (LinkParser.isLikeeVideoUrl(url_1)) {
                MonitorService.requestLink(ActMain2.this, url_1);
                binding.linkInput.setText("");

                AppUtils.showToast(this, "Getting Downloading Link... check Notification ");
                showRatingPrompt();
            } else {
                Snackbar.make(binding.downloadedButton, "error : Invalid link", Snackbar.LENGTH_LONG).show();
                binding.linkInput.requestFocus();
            }
        } else {
            Snackbar.make(binding.downloadedButton, "Please Add Currect link", Snackbar.LENGTH_LONG).show();
            binding.linkInput.requestFocus();
        }
    }

    /**
     * Opens ActFrgmant as type 1, the gallery, and passes the filename through; callers pass an
     * empty string for the plain downloads list.
     */
    private void openDownloadedFile(String filename) {
        Intent intent = new Intent(this, ActFrgmant.class);
        intent.putExtra("EXTRA_TYPE", 1);
        intent.putExtra("filename", filename);
        startActivity(intent);
    }

    private void loadBannerAd() {
        downloadCount = MyApp.getDownloadRunCount();
        final boolean isIntersitalLoad = (downloadCount > 2 ? true : false);

        String adInfo = "Downloadcount:" + (downloadCount > 2) + "  isAdsOld:" + PrefsHelper.isAdsOld(this);

        // With downloadCount above 2 the top Facebook banner is shown. Otherwise the top area is
        // hidden, and the bottom banner comes from AdMob on API 30 and later or when the AdsOld
        // pref is set, and from the base class's AdManager in every other case.
        if (isIntersitalLoad) {
            showFacebookBanner(binding.topAdsLayout, true);
        } else {
            binding.topContentLayout.setVisibility(View.GONE);
            binding.topAdsLabel.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                showAdMobBanner(false);
            } else if (PrefsHelper.isAdsOld(this)) {
                showAdMobBanner(false);
            } else {

                showBannerAd(binding.bottomAdsLayout);
            }
        }

    }

    /**
     * This method is called from Activity's onCreate()
     * <p>
     * - analytics initializations
     *
     * @param savedInstanceState
     */
    public void initAnalytics(Bundle savedInstanceState) {

        // Obtain the FirebaseAnalytics instance.
        AudienceNetworkAds.initialize(this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.a();

        // incrementRunCount's return value becomes firstStart, which feeds only the Crashlytics
        // log and key.
        firstStart = MyApp.incrementRunCount();
        FirebaseCrashlytics.getInstance().log("isFirstStart :" + firstStart);
        FirebaseCrashlytics.getInstance().setCustomKey("isFirstStart", "" + firstStart);

        downloadCount = MyApp.getDownloadRunCount();
        FirebaseCrashlytics.getInstance().log("DownloadCount :" + downloadCount);
        FirebaseCrashlytics.getInstance().setCustomKey("Downloadcount", "" + downloadCount);


        int versionCode = 109;
        FirebaseCrashlytics.getInstance().setCustomKey("versionCode :" + versionCode, versionCode + "");

    }

    /**
     * Link sources are read only on a fresh start, when savedInstanceState is null: a text/plain
     * ACTION_SEND share, the "Action_link" intent from NotificationHelper, or a "videolink"
     * intent. Each gives the string that setupListeners puts in the input; for example, a share
     * with type text/plain and EXTRA_TEXT set fills action_link, while the same share with type
     * image/png leaves it empty.
     */
    public void handleIntent(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Kept in the field so the branch further down can check it again.
        action = intent.getAction();
        String type = intent.getType();
        String action_link = "";

        FirebaseCrashlytics.getInstance().log("loadFrg action :" + action + " type:" + type);

        if (!TextUtils.isEmpty(action) && !Intent.ACTION_MAIN.equals(action)) {
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if (savedInstanceState == null && intent.hasExtra(Intent.EXTRA_TEXT) && "text/plain".equals(type)) {
                    if (intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
                        action_link = intent.getStringExtra(Intent.EXTRA_TEXT);
                        FirebaseCrashlytics.getInstance().log("loadFrg ACTION_SEND :" + action_link);
                    }
                }
            } else if ("Action_link".equals(action)) {
                if (savedInstanceState == null && intent.hasExtra("link")) {
                    action_link = getIntent().getExtras().getString("link");
                }
            } else if ("videolink".equals(action)) {
                if (savedInstanceState == null && intent.hasExtra("videolink")) {
                    action_link = getIntent().getExtras().getString("videolink");
                }
            }


        }

        setupListeners(action_link);
        // On a fresh launch with no action or ACTION_MAIN, the saved switch state is applied
        // again. "file" opens the gallery on the given filename and "setting" opens it with none,
        // while a share or link intent takes none of these branches. After recreation the state is
        // applied again whatever the action is.
        if (savedInstanceState == null) {

            FirebaseCrashlytics.getInstance().log("loadFrg savedInstanceState :Null");

            if (TextUtils.isEmpty(action) || Intent.ACTION_MAIN.equals(action)) {
                applyServiceState(MyApp.isNoteShown(), true);
            } else if ("file".equals(action)) {
                String name = "";
                if (intent.hasExtra("filename")) {
                    name = getIntent().getExtras().getString("filename");
                }
                openDownloadedFile(name);
            } else if ("setting".equals(action)) {
                openDownloadedFile("");
            }

        } else {
            FirebaseCrashlytics.getInstance().log("loadFrg savedInstanceState :Value");
            applyServiceState(MyApp.isNoteShown(), true);

        }

        // check service
        FirebaseCrashlytics.getInstance().log("FrgLoadInfo checkService call:");
        // Reloads MyApp's preferences before the log line below reports isNoteShown and
        // MonitorService.running.
        MyApp.loadPrefs();
        FirebaseCrashlytics.getInstance().log("FrgLoadInfo load_Pref isShow_Note:" + MyApp.isNoteShown() + " IsStarted:" + MonitorService.running);

        // Runs once per handleIntent, so when downloadCount is above 2 the interstitial starts
        // loading at launch and can be ready for the first search click.
        showInterstitialIfNeeded();

    }

    String action;

    /**
     * The listener callbacks do nothing, so the field just holds the ad; the search button checks
     * isAdLoaded before showing it, and onDestroy releases it.
     */
    public void loadInterstitialAd(final ActBase activity, boolean interstitialEnabled) {
        // Create the InterstitialAd and set the adUnitId.

        interstitialAd = new InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                String dismissedAdMsg = "Interstitial ad failed to load: " + adError.getErrorMessage();


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActMainN2Binding.inflate(getLayoutInflater());
        // The binding has to be set before anything below touches its views.
        setContentView(binding.getRoot());

        // Setup the toolbar.
        setSupportActionBar(binding.toolbar);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Defer initialization of analytics, intent handling and remote config to the main looper
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable captures savedInstanceState, so handleIntent can still tell a recreation
        // from a fresh start; initAnalytics gets null because it never reads its argument.
        handler.post(new Runnable() {
            @Override
            public void run() {
                initAnalytics(null);
                handleIntent(savedInstanceState);
                fetchRemoteConfig();
            }
        });

        // MobileAds is initialized before loadBannerAd, which may request an AdMob banner straight
        // away.
        MobileAds.initialize(this);

        // Runs before the posted initAnalytics, so loadBannerAd reads the download count itself.
        loadBannerAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        // Null when downloadCount never went above 2, because then no interstitial was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_DownloadList) {
            // Consumed with no action.
            return true;
        }

        // After opening the gallery this item falls through to the superclass, unlike the how-to
        // item, which returns true.
        if (id == R.id.action_Downloded1) {

            openDownloadedFile("");
        } else if (id == R.id.action_HowToUse) {
            IntroActivityClass.launch(this);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The listener stays detached while paused; onResume attaches it again after syncing the
        // switch.
        binding.notificationSwitch.setOnCheckedChangeListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.notificationSwitch.setOnCheckedChangeListener(null);
        binding.notificationSwitch.setEnabled(true);
        String deBugInfo = "isShow:" + MyApp.isNoteShown() + " IsStarted:" + MonitorService.running;

        // The switch shows on when either the saved preference or a running service says so.
        binding.notificationSwitch.setChecked(MyApp.isNoteShown() || MonitorService.running);

        // On first launch checkedListener is still null here, so this attaches nothing until
        // setupListeners runs.
        binding.notificationSwitch.setOnCheckedChangeListener(checkedListener);

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public void showAdMobBanner(boolean isNew) {
        binding.contentLayout2.setVisibility(View.VISIBLE);
        binding.bottomAdsLabel.setVisibility(View.GONE);
        // isNew true selects LikBnrMainOld; both callers in this class pass false, which gives
        // AdMobBannerID.
        String adUnitId = getString(isNew ? R.string.LikBnrMainOld : R.string.AdMobBannerID);

        // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
        LinearLayout layoutAd = binding.bottomAdsLayout;
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
        layoutAd.addView(mAdView);

        mAdView.setAdSize(com.google.android.gms.ads.AdSize.o);
        mAdView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad.
        mAdView.loadAd(adRequest);
    }


    /**
     * Shows the top area and hides contentLayout2, the opposite of what showAdMobBanner does;
     * isNew picks the placement ID, and loadBannerAd always passes true.
     */
    public void showFacebookBanner(LinearLayout layoutAd, boolean isNew) {

        String bannerPlacementId = "";

        binding.contentLayout2.setVisibility(View.GONE);
        binding.topContentLayout.setVisibility(View.VISIBLE);
        binding.topAdsLabel.setVisibility(View.VISIBLE);

        if (isNew) {
            bannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID_NEW";
        } else {
            bannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID";
        }

        // An Audience Network banner 90 dp tall, added to the given layout before it loads.
        bannerAdView = new AdView(this, bannerPlacementId, AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        LinearLayout adContainer = layoutAd;

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        bannerAdView.loadAd();
    }

    /**
     * Does nothing below two downloads. RateThisApp.Config(2, 4) sets the install-day and
     * launch-count thresholds, and because onCreate runs on every successful submit, the library's
     * launch count goes up once per download rather than once per app start.
     */
    public void showRatingPrompt() {
        if (downloadCount < 2) {
            return;
        }

        FirebaseCrashlytics.getInstance().log("show_Ratting");
        RateThisApp.init(new RateThisApp.Config(2, 4));

        RateThisApp.onCreate(this);

        FirebaseCrashlytics.getInstance().log("show_Ratting: " + RateThisApp.shouldShowRateDialog());
        RateThisApp.showRateDialogIfNeeded(this);

    }
}
