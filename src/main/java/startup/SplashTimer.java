package startup;

import common.AppHelpers;

import com.tormevo.MainActivity;
import com.tormevo.R;

/**
 * The splash screen's timer: waits the given number of seconds, then opens the home screen on the
 * UI thread with the device id and the app version.
 */
public final class SplashTimer extends Thread {
    public final MainActivity activity;
    public final int seconds;

    public SplashTimer(MainActivity activity, int seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        try {
            // Multiplied as long, so a large count cannot overflow int. seconds must not be
            // negative: sleep would throw, nothing catches it, and the home screen would never
            // open.
            sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            // An interrupted wait only ends the splash early.
        }
        // Read on this thread; only opening the screen is posted to the UI thread.
        final String deviceId = AppHelpers.getDeviceId(activity);
        final String appVersion = activity.getString(R.string.app_version);
        activity.runOnUiThread(() -> activity.openHomeActivity(deviceId, appVersion));
    }
}
