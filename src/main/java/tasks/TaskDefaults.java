package tasks;

import exec.CallbackExecutor;

/**
 * Executors task listeners run on when none is given.
 */
public final class TaskDefaults {

    /** Runs listeners on the main thread. */
    public static final CallbackExecutor executor = new CallbackExecutor();

    /**
     * Holds only the static executor; never instantiated.
     */
    private TaskDefaults() {}
}
