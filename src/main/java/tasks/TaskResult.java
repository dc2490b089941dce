package tasks;

/**
 * Outcome that a TaskHandler reports.
 */
public enum TaskResult {
    /**
     * The only outcome defined; no failure value exists.
     */
    SUCCESS
}
