/*
 * Declares a remote-service client: connect with sign-in options, disconnect with a reason, report
 * connection state, scopes, features and minimum APK version, fetch the remote service and request
 * an account.
 */
package api;

import app.webview.AccountCallbacks;

import com.google.android.gms.common.Feature;

import support.RemoteServiceCallbacks;
import support.SignInOptions;

import java.util.Set;

public interface ApiClient {

    boolean isConnected();

    Set getScopes();

    void connect(SignInOptions signInOptions);

    void disconnect(String reason);

    int getMinApkVersion();

    void getRemoteService(RemoteServiceCallbacks callbacks, Set scopes);

    boolean requiresSignIn();

    Feature[] getAvailableFeatures();

    void checkAvailability();

    String getEndpointPackageName();

    void requestAccount(AccountCallbacks callbacks);

    void onConnectionLost();

    boolean isConnecting();

}
