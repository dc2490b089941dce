package errors;

/**
 * The status-to-exception mapper that the process-wide MainThreadHolder keeps for its calls.
 */
public final class ExceptionMapper {
}
