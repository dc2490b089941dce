package support;

/**
 * Receives the account accessor when a client asks for its remote service.
 */
public interface RemoteServiceCallbacks {
}
