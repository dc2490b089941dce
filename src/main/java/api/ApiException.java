/*
 * Checked exception wrapping a Status, whose message is the status code, ": " and the status
 * message, with a null message shown as empty.
 */
package api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
