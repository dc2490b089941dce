package support;

/**
 * Sign-in settings a client connects with.
 */
public interface SignInOptions {
}
