package sqlutil;

import sqldriver.DbConnection;
import sqldriver.DbStatement;

import java.util.Arrays;

/**
 * Small helpers over DbConnection and DbStatement.
 */
public final class SqlHelper {
    private SqlHelper() {}

    /**
     * Runs one statement that returns no rows.
     */
    public static void execSql(DbConnection db, String sql) {
        DbStatement st = db.prepare(sql);
        try {
            // The returned flag is ignored. If sql is a query, close releases its cursor; any
            // other statement already closed its own.
            st.step();
        } finally {
            st.close();
        }
    }

    /**
     * Position of the named column in the statement's result; throws when the result has no such
     * column.
     */
    public static int columnIndexOrThrow(DbStatement st, String name) {
        // Runs the query now if it has not run, with the values bound so far. Matching is exact
        // and case-sensitive, and the first match wins.
        String[] names = st.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) return i;
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + Arrays.toString(names));
    }
}
