/*
 * Runs a remote call for a task-based API and sends its outcome to a TaskCompletionSource. The
 * registration holder carries the required features as a Feature array in its payload. Its inner
 * holder's payload is the RemoteCall that run executes against the client. Failures become
 * ApiException, ResolvableApiException or the raw runtime exception, but a DeadObjectException
 * escapes to the caller. onComplete records the call in a tracker and watches the task.
 */
package gms.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ResolvableApiException;
import api.ApiException;

import db.MultiTaskHolder;
import db.TaskDoneListener;

import exec.CallbackExecutor;

import com.google.android.gms.common.Feature;

import remote.CallHolder;

import support.Defaults;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.TaskDefaults;

import java.util.Map;

public final class FeatureCall extends TaskCall {
    public final TaskCompletionSource<Object> completionSource;
    public final CallHolder registration;
    public final Defaults resultHolder;

    public FeatureCall(int callType, CallHolder registration, TaskCompletionSource<Object> completionSource, Defaults resultHolder) {
        super(callType);
        this.completionSource = completionSource;
        this.registration = registration;
        this.resultHolder = resultHolder;
        // Type 2 calls may not also ask for auto-resolution, so the constructor rejects that
        // combination and no other method ever sees it.
        if (callType == 2 && registration.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean isAutoResolve(ClientContext clientContext) {
        return this.registration.autoResolve;
    }

    @Override
    public final Feature[] getFeatures(ClientContext clientContext) {
        // The payload is cast without a check, so a holder built with anything other than a
        // Feature array fails here with ClassCastException.
        return (Feature[]) this.registration.payload;
    }

    @Override
    public final void onStatus(Status status) {
        // A status carrying a resolution (hasResolution()) becomes a ResolvableApiException so the
        // caller can act on it; otherwise a plain ApiException.
        this.completionSource.setException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.completionSource.setException(runtimeException);
    }

    @Override
    public final void run(ClientContext clientContext) throws DeadObjectException {
        try {
            ((RemoteCall) ((CallHolder) this.registration.inner).payload).execute(clientContext.client, this.completionSource);
        } catch (DeadObjectException e) {
            // A dead binder is rethrown and the source is left incomplete for the caller to
            // handle. Other remote errors become a Status through toStatus and are reported
            // through onStatus.
            throw e;
        } catch (RemoteException e2) {
            onStatus(TaskCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completionSource.setException(e3);
        }
    }

    @Override
    public final void onComplete(MultiTaskHolder tracker, boolean value) {
        ((Map) tracker.delegate).put(this.completionSource, Boolean.valueOf(value));
        TaskDoneListener listener = new TaskDoneListener(tracker, this.completionSource);
        Task task = this.completionSource.getTask();
        CallbackExecutor executor = TaskDefaults.executor;
        task.addOnCompleteListener(executor, listener);
    }
}
