package support;

/**
 * Outcome of checking a database's tables: valid, or the expected and found layouts.
 */
public final class SchemaValidation {
    public final boolean isValid;
    /**
     * Read only when isValid is false, where it becomes part of the exception message.
     */
    public final String expectedFoundMsg;

    public SchemaValidation(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
