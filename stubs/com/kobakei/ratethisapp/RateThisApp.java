// Stand-in for the RateThisApp rating prompt: counts launches in SharedPreferences
// and shows a plain "Rate this app" dialog once the criteria are met. No network, no store.
package com.kobakei.ratethisapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public final class RateThisApp {
    private static final String PREFS = "rate_prompt";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static Config criteria = new Config(7, 10);
    private static long installDate;
    private static int launchTimes;
    private static boolean optOut;

    // Criteria, as ActMain2 gives them: Config(2, 4) = at least 2 days since the first launch and 4 launches.
    public static final class Config {
        final int installDays;
        final int launchTimes;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    public static void init(Config config) {
        criteria = config;
    }

    // Counts a launch (and records the first launch date).
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        installDate = prefs.getLong("install_date", 0);
        if (installDate == 0) {
            installDate = System.currentTimeMillis();
        }
        launchTimes = prefs.getInt("launch_times", 0) + 1;
        optOut = prefs.getBoolean("opt_out", false);
        prefs.edit().putLong("install_date", installDate).putInt("launch_times", launchTimes).apply();
    }

    // Whether the prompt should show now.
    public static boolean shouldShowRateDialog() {
        // Both criteria must hold here; the real library shows the prompt once either the launch
        // count or the day count is reached.
        return !optOut && launchTimes >= criteria.launchTimes
                && System.currentTimeMillis() - installDate >= criteria.installDays * DAY_MS;
    }

    public static void showRateDialogIfNeeded(Activity activity) {
        if (!shouldShowRateDialog()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", (d, w) -> stop(activity))
                .setNeutralButton("Later", (d, w) -> later(activity))
                .setNegativeButton("No thanks", (d, w) -> stop(activity))
                .show();
    }

    /**
     * Rate only stops the prompt here; the real library's Rate button opens the store listing
     * first.
     */
    private static void stop(Context context) {
        optOut = true;
        prefs(context).edit().putBoolean("opt_out", true).apply();
    }

    // Starts counting again from now.
    private static void later(Context context) {
        installDate = System.currentTimeMillis();
        launchTimes = 0;
        prefs(context).edit().putLong("install_date", installDate).putInt("launch_times", 0).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
