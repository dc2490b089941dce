package tasks;

/**
 * Runs one request string and reports how the hand-off went.
 */
public interface TaskHandler {
    /**
     * TaskResult defines only SUCCESS, so an outcome cannot report anything else.
     */
    TaskResult executeSql(String url);
}
