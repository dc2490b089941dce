package sqldriver;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * One SQL statement: parameters are bound first (index from 1), then step either moves to the
 * next row of a query or, for any other statement, runs it once and returns false.
 */
public final class DbStatement {
    public final SQLiteDatabase database;
    public final String sql;
    // Bound values by parameter index - 1: null, Long or String.
    public final ArrayList<Object> args = new ArrayList<>();
    public final boolean returnsRows;
    public Cursor cursor;

    public DbStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
        int type = DatabaseUtils.getSqlStatementType(sql);
        this.returnsRows = type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA;
    }

    public void bindText(String value, int index) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    /**
     * Binds the row id, which is parameter 1 of every insert.
     */
    public void bindId(long id) {
        // Same as binding the id at index 1; any value already at 1 is replaced.
        bind(1, id);
    }

    /**
     * Pads with nulls up to index, so binding 3 first leaves 1 and 2 NULL. index must be at least
     * 1, or set throws.
     */
    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    /**
     * A query runs once, on the first call; later calls only move to the next row, so values bound
     * after that are not used. A non-query is compiled and run again on each call.
     */
    public boolean step() {
        if (returnsRows) {
            return query().moveToNext();
        }
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            bindAll(statement);
            statement.execute();
        } finally {
            statement.close();
        }
        return false;
    }

    /**
     * Column names of a query's result, known before the first row is read.
     */
    public String[] getColumnNames() {
        return query().getColumnNames();
    }

    /**
     * The getters read the current row; call them only after step returned true, since cursor is
     * null until the query runs.
     */
    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    /**
     * Only a query's cursor needs closing here; step already closed a non-query's statement.
     */
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Runs the query on first use with the values bound so far, keeping their types (a Long stays
     * an integer, unlike rawQuery's string arguments).
     */
    private Cursor query() {
        if (cursor == null) {
            // The factory binds the stored values before the cursor is made, so rawQuery's
            // selection arguments stay null.
            cursor = database.rawQueryWithFactory((db, driver, editTable, query) -> {
                bindAll(query);
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null);
        }
        return cursor;
    }

    private void bindAll(SQLiteProgram program) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            // Only null, Long and String are ever stored, so the final cast covers every remaining
            // value.
            if (value == null) program.bindNull(i + 1);
            else if (value instanceof Long) program.bindLong(i + 1, (Long) value);
            else program.bindString(i + 1, (String) value);
        }
    }
}
