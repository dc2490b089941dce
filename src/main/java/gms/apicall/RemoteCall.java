package gms.apicall;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiClient;

/**
 * The remote method of a call: runs on the client and completes the given source.
 */
public interface RemoteCall {

    /**
     * A RemoteException thrown here can be turned into a status with TaskCall.toStatus.
     */
    void execute(ApiClient client, TaskCompletionSource completionSource) throws RemoteException;

}
