package gms.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.Feature;

import db.MultiTaskHolder;

/**
 * An API call queued for a connected client. It runs against the client context and reports a
 * failure either as a status or as a runtime exception.
 */
public abstract class TaskCall {
    public final int callType;

    public TaskCall(int callType) {
        this.callType = callType;
    }

    public abstract boolean isAutoResolve(ClientContext clientContext);

    public abstract Feature[] getFeatures(ClientContext clientContext);

    public abstract void onStatus(Status status);

    public abstract void onException(RuntimeException runtimeException);

    /**
     * A DeadObjectException, thrown when the remote process has died, is passed on to the caller
     * and not turned into a status here.
     */
    public abstract void run(ClientContext clientContext) throws DeadObjectException;

    /**
     * Records the call's task in the tracker. With value true the tracker fails it on every
     * disconnect, otherwise only when it fails all pending tasks.
     */
    public abstract void onComplete(MultiTaskHolder tracker, boolean value);

    /**
     * A remote failure becomes status 19 (REMOTE_EXCEPTION), with the exception's class name and
     * message as its text.
     */
    public static Status toStatus(RemoteException remoteException) {
        // Example: a DeadObjectException whose message is null gives "DeadObjectException: null".
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage());
    }
}
