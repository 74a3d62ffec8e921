/*
 * Checks the Play update service from the splash screen and either starts an update flow or lets
 * the splash screen go on. run marks the check as started on SplashScreen, asks the update manager
 * for update info, and registers two new instances, step 2 for success and step 3 for failure. On
 * success, step 0 resumes an update already in progress. Any other step starts an immediate update
 * when one is offered, and otherwise opens the next screen. A failed lookup also opens the next
 * screen.
 */
package mx.zalnerio.descargarvideos.activities;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class AppUpdateTask implements OnSuccessListener, Runnable, OnFailureListener {
    public final SplashScreen screen;
    /**
     * Chooses the onSuccess branch: 0 resumes a running update, and any other value looks for a
     * new one; onFailure ignores it.
     */
    public final int step;

    public AppUpdateTask(SplashScreen screen, int step) {
        this.step = step;
        this.screen = screen;
    }

    /**
     * Whatever the step, a failed lookup only prints the error and moves on to the next screen.
     */
    @Override
    public void onFailure(Exception e) {
        int status = SplashScreen.status;
        final SplashScreen screen = this.screen;
        e.printStackTrace();
        screen.openNextScreen();
    }

    @Override
    public void onSuccess(Object obj) {
        final SplashScreen screen = this.screen;
        int i = 1;
        int status = SplashScreen.status;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // The default covers every step except 0, including step 2, which run registers as its
        // success listener.
        switch (this.step) {
            case 0: {
                // 3: an update is already in progress, resume it
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        // Request code 1009 marks the flow's result when it comes back to screen;
                        // if starting fails in this branch, the error is printed and no next
                        // screen is opened.
                        screen.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, i, screen, 1009);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                System.out.println("mysjdjhdjkh " + appUpdateInfo.updateAvailability());
                System.out.println("mysjdjhdjkh " + appUpdateInfo.availableVersionCode());
                // 2: update available; type 1: immediate update
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        // If starting the flow throws, the exception is printed and the next screen opens.
                        screen.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, i, screen, 1009);
                    } catch (IntentSender.SendIntentException e3) {
                        e3.printStackTrace();
                        screen.openNextScreen();
                    }
                    break;
                } else {
                    // Reached when there is no update, when an update cannot be immediate, or for
                    // any other availability value.
                    screen.openNextScreen();
                    break;
                }
            }
        }
    }

    @Override
    public void run() {
        int status = SplashScreen.status;
        final SplashScreen screen = this.screen;
        try {
            // The flag is set before the lookup starts; if this call throws, the outer catch only
            // logs and no next screen is opened.
            SplashScreen.setUpdateCheckStarted(screen, true);
            try {
                screen.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateTask(screen, 2)).addOnFailureListener(new AppUpdateTask(screen, 3));
            } catch (Exception e) {
                e.printStackTrace();
                screen.openNextScreen();
            }
        } catch (Throwable th) {
            Log.e("SplashScreenErrorYTDLP", "failed ", th);
            th.printStackTrace();
        }
    }
}
