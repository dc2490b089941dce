/*
 * Completes a TaskCompletionSource with false as a type 4 call that needs no features and never
 * asks for auto-resolution. run delegates to unregister and routes every failure into the same
 * completion source. onComplete leaves the tracker untouched, so nothing is recorded for this
 * call.
 */
package gms.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiException;

import db.MultiTaskHolder;

import com.google.android.gms.common.Feature;

public final class UnregisterCall extends TaskCall {
    public final TaskCompletionSource<Object> completionSource;

    public UnregisterCall(TaskCompletionSource<Object> completionSource) {
        super(4);
        this.completionSource = completionSource;
    }

    @Override
    public final boolean isAutoResolve(ClientContext clientContext) {
        if (clientContext.registrations.get(null) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override
    public final Feature[] getFeatures(ClientContext clientContext) {
        if (clientContext.registrations.get(null) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override
    public final void onStatus(Status status) {
        this.completionSource.setException(new ApiException(status));
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.completionSource.setException(runtimeException);
    }

    @Override
    public final void run(ClientContext clientContext) throws DeadObjectException {
        try {
            // Unlike FeatureCall, a dead binder first fails the task with a status from toStatus
            // and is then rethrown, so both the caller and anything waiting on the task see the
            // failure.
            unregister(clientContext);
        } catch (DeadObjectException e) {
            onStatus(TaskCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onStatus(TaskCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completionSource.setException(e3);
        }
    }

    /**
     * No tracker entry is made; the task finishes only through unregister or the error paths in
     * run.
     */
    @Override
    public final void onComplete(MultiTaskHolder tracker, boolean value) {
    }

    public final void unregister(ClientContext clientContext) throws RemoteException {
        if (clientContext.registrations.remove(null) != null) {
            throw new ClassCastException();
        }
        // trySetResult is used rather than setResult so that a source that has already failed or
        // completed does not throw here.
        Boolean bool = Boolean.FALSE;
        // The lock guards against double completion; a task already complete keeps its first
        // result and listeners are not flushed again.
        // Listeners are flushed outside the lock so their callbacks do not run while it is held.
        this.completionSource.trySetResult(bool);
    }
}
