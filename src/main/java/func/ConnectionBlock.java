package func;

/**
 * Work done with an open connection (a sqldriver.DbConnection); returns its result or null.
 */
public interface ConnectionBlock {
    /**
     * The argument is a sqldriver.DbConnection; implementations cast it.
     */
    Object apply(Object connection);
}
