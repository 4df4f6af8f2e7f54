/*
 * Application subclass that holds process-wide state for the downloader. It keeps a static
 * self-reference, counters and a note flag in the PREF_MAIN_acmedev shared preferences, a lazily
 * built Fetch download client and a watermark string decrypted from a string resource. onCreate
 * starts the ad and analytics helpers, then posts a task to the main looper that decrypts the
 * watermark, initializes Mobile Ads and, when the preference allows, creates an AppOpenManager.
 * The static preference helpers reach a context through getInstance, which returns the instance
 * that onCreate stored. On API 19 and below, network clients use an OkHttp builder with a custom
 * TLS socket factory.
 */
package com.bridaria.bdownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bridaria.bdownloader.ads.AdManager;
import com.bridaria.bdownloader.notification.DownloadNotifier;
import com.bridaria.bdownloader.util.AnalyticsTracker;
import com.bridaria.bdownloader.util.PrefsHelper;
import com.bridaria.bdownloader.util.TrustConfig;
import com.bridaria.video.downloader.like.R;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApp extends MultiDexApplication{
    /**
     * Set in onCreate and read by getInstance.
     */
    static MyApp instance;

    /**
     * After onCreate this holds the value of R.string.mykey, and it is replaced by the decrypted
     * text once decryptWatermark succeeds.
     */
    public static String watermark = "nowater";

    /**
     * Created on the first createSslOkHttpBuilder call and reused by later calls.
     */
    static TrustConfig sslConfig;
    /**
     * Shared Fetch client, which getFetch rebuilds when it is missing or closed.
     */
    static Fetch fetchInstance;

    public static int incrementDownloadRunCount()
    {
        // A missing key reads as 0, so the first call stores and returns 1. apply() updates the
        // in-memory value at once, so an immediate getDownloadRunCount already sees the new count.
        int newCount = MyApp.getInstance()
                .getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE).getInt("PREF_Download_Run_Count", 0) + 1;
        MyApp.getInstance()
                .getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_Download_Run_Count", newCount)
                .apply();
        return newCount;
    }

    public static int getDownloadRunCount()
    {
        return MyApp.getInstance()
                .getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE).getInt("PREF_Download_Run_Count", 0);
    }

    public static int nextDownloadRunCount()
    {
        // Uses the same key and the same steps as incrementDownloadRunCount, so calling either one
        // advances the same counter.
        int newCount = MyApp.getInstance()
                .getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE).getInt("PREF_Download_Run_Count", 0) + 1;
        MyApp.getInstance()
                .getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_Download_Run_Count", newCount)
                .apply();
        return newCount;
    }


    public static int incrementRunCount()
    {
        // A separate counter under PREF_Run_Count with the same read, add-one and write steps; the
        // first call returns 1.
        int newCount = MyApp.getInstance()
                .getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE).getInt("PREF_Run_Count", 0) + 1;
        MyApp.getInstance()
                .getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_Run_Count", newCount)
                .apply();
        return newCount;
    }

    private void decryptWatermark()
    {
        try{
            // If decrypt throws, the assignment is skipped and watermark keeps the value read from
            // R.string.mykey.
            watermark = BlowfishCipher.decrypt(watermark);
        }catch (Exception e){}
    }

    public static boolean isNoteShown() {
        // Returns true while nothing has been stored under the key.
        return MyApp.getInstance().getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE)
                .getBoolean("pref_Show_Note_acmedev", true);
    }

    public static SharedPreferences loadPrefs() {
        return MyApp.getInstance().getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE);
    }

    public static void setNoteShown(boolean noteShown) {
        MyApp.getInstance().getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("pref_Show_Note_acmedev", noteShown)
                .apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex once the base context is attached.
        MultiDex.install(this);
    }

    public static MyApp getInstance()
    {
        // Constructs a MyApp when onCreate has not yet stored the instance.
        if(instance == null)
            instance = new MyApp();
        return instance;
    }

    public OkHttpClient.Builder createOkHttpBuilder()
    {
        // API 19 and below get the custom TLS builder, or a plain one when its TLS setup fails.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            return createSslOkHttpBuilder();
        else
            return new OkHttpClient.Builder();
    }

    public OkHttpClient.Builder createSslOkHttpBuilder()
    {
        try {
            // The same TrustConfig is passed below both as the socket factory and as the source of
            // the trust manager.
            if(sslConfig == null)
                sslConfig = new TrustConfig();
            // The TLS builder is returned only when sslConfig.getTrustManager() is non-null.
            // Otherwise, or on a key-store error, a plain builder is returned.
            if(sslConfig.getTrustManager() != null) {
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                okHttpClientBuilder.readTimeout(90L, TimeUnit.SECONDS);
                okHttpClientBuilder.connectTimeout(90L, TimeUnit.SECONDS);
                okHttpClientBuilder.writeTimeout(90L, TimeUnit.SECONDS);
                // All four timeouts are 90 seconds, matching the 90000 ms used for the
                // HttpUrlConnection downloader in getFetch.
                okHttpClientBuilder.callTimeout(90L, TimeUnit.SECONDS);

                okHttpClientBuilder.sslSocketFactory(sslConfig, sslConfig.getTrustManager());
                return okHttpClientBuilder;
            }
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        // Fallback when the trust manager is null or one of the three caught errors occurs: a
        // default builder with neither the custom socket factory nor the timeouts.
        return new OkHttpClient.Builder();
    }

    public Fetch getFetch()
    {
        // A new instance is built when none exists or when the old one is closed.
        if(fetchInstance == null || fetchInstance.isClosed())
        {
            // 90000 ms is 90 seconds, used for both the read and the connect timeout.
            HttpUrlConnectionDownloader.HttpUrlConnectionPreferences connectionPreferences = new HttpUrlConnectionDownloader.HttpUrlConnectionPreferences();
            connectionPreferences.setReadTimeout(90000);//90 secs
            connectionPreferences.setConnectTimeout(90000);//90 secs

            Downloader downloader;
            // API 19 and below download through OkHttp with the custom TLS client. Newer versions
            // use the HttpUrlConnection downloader configured above.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            {
                OkHttpClient okHttpClient = createSslOkHttpBuilder()
                        .build();
                downloader = new OkHttpDownloader(okHttpClient);
            }
            else
            {
                downloader = new HttpUrlConnectionDownloader(connectionPreferences);
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                okHttpClientBuilder.readTimeout(90L, TimeUnit.SECONDS);
                okHttpClientBuilder.connectTimeout(90L, TimeUnit.SECONDS);
                okHttpClientBuilder.writeTimeout(90L, TimeUnit.SECONDS);
                okHttpClientBuilder.build();
            }

            FetchConfiguration.Builder fetchConfigurationBuilder = new FetchConfiguration.Builder(this);
            // One download runs at a time. Failed downloads are retried up to 3 times and resume
            // automatically when the network comes back.
            fetchConfigurationBuilder.setDownloadConcurrentLimit(1);
            fetchConfigurationBuilder.enableLogging(true);
            fetchConfigurationBuilder.setLogger(new FetchLogger());
            fetchConfigurationBuilder.setHttpDownloader(downloader);
            fetchConfigurationBuilder.enableRetryOnNetworkGain(true);
            fetchConfigurationBuilder.setAutoRetryMaxAttempts(3);

            FetchConfiguration fetchConfiguration = fetchConfigurationBuilder.build();
            // The DownloadNotifier listener is added only when a new client is built here, so each
            // Fetch instance receives exactly one.
            fetchInstance = Fetch.Impl.getInstance(fetchConfiguration);

            DownloadNotifier notificationManager = new DownloadNotifier(this);
            fetchInstance.addListener(notificationManager);
        }
        return fetchInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance and the static helpers see this object for the rest of
        // startup.
        instance = this;

        AdManager adManager = new AdManager(this);
        adManager.initialize(this);
        new AnalyticsTracker(this);

        watermark = getString(R.string.mykey);
        // decrypt and initialize ads on the main thread once onCreate has returned
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs after onCreate has set watermark from the resource, so it decrypts that
                // value.
                decryptWatermark();

                MobileAds.initialize(MyApp.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

                // AppOpenManager registers itself for activity and process lifecycle callbacks in
                // its constructor, so no reference needs to be kept here.
                if(PrefsHelper.isShowOpenAppAds(MyApp.this))
                    new AppOpenManager(MyApp.this);

            }
        });
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }


}
