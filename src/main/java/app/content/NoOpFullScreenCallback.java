/*
 * Full-screen ad callback whose show and dismiss handlers do nothing, so those events cause no
 * action.
 */
package app.content;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class NoOpFullScreenCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {}
    @Override
    public void onAdShowedFullScreenContent() {}
}
