package adapter;

import sqldriver.DbConnection;
import sqldriver.DbStatement;

import java.util.List;

/**
 * Inserts entities with the statement from createQuery, each bound by bind.
 */
public abstract class InsertAdapter {
    public abstract String createQuery();

    public abstract void bind(DbStatement st, Object entity);

    /**
     * One statement per call, closed even when bind or step throws.
     */
    public final void insert(DbConnection db, Object entity) {
        DbStatement st = db.prepare(createQuery());
        try {
            bind(st, entity);
            st.step();
        } finally {
            st.close();
        }
    }

    /**
     * One statement for the whole list, rebound and run for each entity in order.
     */
    public final void insertAll(DbConnection db, List entities) {
        DbStatement st = db.prepare(createQuery());
        try {
            // An empty list prepares and closes the statement without running it. A throw stops at
            // that entity; earlier inserts are not undone here.
            for (Object entity : entities) {
                bind(st, entity);
                st.step();
            }
        } finally {
            st.close();
        }
    }
}
