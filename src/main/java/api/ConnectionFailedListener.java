/*
 * Single callback receiving the ConnectionResult of a failed connection attempt.
 */
package api;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {

	void onConnectionFailed(ConnectionResult result);

}
