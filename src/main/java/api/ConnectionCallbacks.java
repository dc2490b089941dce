/*
 * Callbacks for a connection coming up or being suspended, with an int cause.
 */
package api;

public interface ConnectionCallbacks {

    void onConnected();

    void onConnectionSuspended(int cause);

}
