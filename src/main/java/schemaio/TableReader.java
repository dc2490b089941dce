package schemaio;

import schema.ColumnSpec;
import schema.TableSpec;
import sqldriver.DbConnection;
import sqldriver.DbStatement;
import sqlutil.SqlHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a table's layout from the database with PRAGMA table_info; a missing table gives no
 * columns.
 */
public final class TableReader {
    private TableReader() {}

    public static TableSpec readTable(DbConnection db, String tableName) {
        // A table name cannot be a bound parameter; it is quoted as an identifier.
        DbStatement st = db.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map<String, ColumnSpec> columns = new HashMap<>();
        try {
            int nameColumn = SqlHelper.columnIndexOrThrow(st, "name");
            int typeColumn = SqlHelper.columnIndexOrThrow(st, "type");
            int notNullColumn = SqlHelper.columnIndexOrThrow(st, "notnull");
            int defaultColumn = SqlHelper.columnIndexOrThrow(st, "dflt_value");
            int pkColumn = SqlHelper.columnIndexOrThrow(st, "pk");
            while (st.step()) {
                String name = st.getText(nameColumn);
                // A NULL dflt_value stays null, so it matches any default in ColumnSpec.equals.
                String defaultValue = st.isNull(defaultColumn) ? null : st.getText(defaultColumn);
                // pk is 0 for a column outside the primary key, else its 1-based position in it;
                // createdFrom 2 marks a column read from the database.
                columns.put(name, new ColumnSpec((int) st.getLong(pkColumn), 2, name, st.getText(typeColumn),
                        defaultValue, st.getLong(notNullColumn) != 0));
            }
        } finally {
            // Closed even when columnIndexOrThrow throws.
            st.close();
        }
        // Null foreign keys and indices make TableSpec.equals skip them.
        return new TableSpec(tableName, columns, null, null);
    }
}
