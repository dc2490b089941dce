package signals;

/**
 * Told when the running animation of an operation is cancelled.
 */
public interface CancelListener {
    /**
     * Takes no arguments, so a listener cannot tell which animation was cancelled.
     */
    void cancelAnimation();
}
