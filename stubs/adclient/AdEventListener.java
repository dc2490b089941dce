/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ms;

/**
 * Receives the events of a banner ad.
 */
public interface AdEventListener {
    void onAdFailed(ms error) throws RemoteException;

    void onAdFailedWithCode(int code) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;
}
