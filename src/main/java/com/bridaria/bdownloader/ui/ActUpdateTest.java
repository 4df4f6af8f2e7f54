/*
 * Lets the user check Google Play for a new version of the app by tapping the overlay button, and
 * start an immediate in-app update when one is offered. The update manager is created on the first
 * tap, so onResume and onDestroy do nothing until then. When the update flow returns,
 * onActivityResult reports the result in a toast. Returning to the screen restarts the flow if an
 * update started from the app is still in progress.
 */
package com.bridaria.bdownloader.ui;

import static com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.bridaria.bdownloader.databinding.OverlayButtonBaseBinding;
import com.bridaria.video.downloader.like.R;

public class ActUpdateTest extends AppCompatActivity {

    /**
     * Null until the first button tap calls checkForAppUpdate, which also replaces it on every
     * later tap.
     */
    private AppUpdateManager appUpdateManager;

    private InstallStateUpdatedListener installListener;
    OverlayButtonBaseBinding binding;

    /**
     * Passed to both startUpdateFlowForResult calls and matched in onActivityResult, so all three
     * must use the same value for results to be reported.
     */
    private int updateRequestCode = 999;

    /**
     * The update check is asynchronous: this method returns at once, and the success listener
     * decides later whether to launch the update screen.
     */
    private void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Starts an immediate update when one is available and that update type is allowed.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo updateInfo) {
                // Both conditions must hold: an available update that only allows flexible
                // installs is ignored here.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.

                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                updateInfo,
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                ActUpdateTest.this,
                                // Include a request code to later monitor this update request.
                                updateRequestCode);
                    } catch (IntentSender.SendIntentException ignored) {
                        // A failed launch is only logged, so the user sees no message.
                        ignored.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored, and a result code outside the three cases
        // below shows no toast.
        if (requestCode == updateRequestCode) {
            switch (resultCode) {
                case RESULT_OK:
                    Toast.makeText(this, "App download starts...", Toast.LENGTH_LONG).show();
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(this, "App download canceled.", Toast.LENGTH_LONG).show();
                    break;
                case RESULT_IN_APP_UPDATE_FAILED:
                    Toast.makeText(this, "App download failed.", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain the overlay button that the listener below is attached to.
        binding = DataBindingUtil.setContentView(this, R.layout.act_update_test);

        binding.overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkForAppUpdate();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // The manager exists only if the user tapped the button at least once.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installListener);
        }
        super.onDestroy();
    }


    // Checks that the update is not stalled during 'onResume()'.
    @Override
    protected void onResume() {
        super.onResume();
        // Without a manager this activity has never asked for an update, so there is nothing to
        // resume.
        if (appUpdateManager == null) {
            return;
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Only an update already in progress restarts the flow here; any other state leaves
                // the screen as it is.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

                    // If an in-app update is already running, resume the update.
                    try {
                        // Uses the same request code as the first launch, so a resumed flow
                        // reports through the same onActivityResult branch.
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                ActUpdateTest.this,
                                updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

}
