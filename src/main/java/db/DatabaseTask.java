/*
 * Runs one write on a DbConnection, picked by kind, with first and second as operands that each
 * branch casts to the types it needs. Kinds 0, 1, 2 and 4 and the default hand second, as a list
 * or a single entity, to an EntityInsertAdapter held by first, which is a MultiTaskHolder,
 * ContentDao or CacheDao. Kind 3 deletes the favourites whose category equals first and whose
 * title equals second. Each branch returns null, and a first or second of the wrong type fails
 * with ClassCastException.
 */
package db;

import func.ConnectionBlock;
import sqldriver.DbConnection;
import sqldriver.DbStatement;

import java.util.ArrayList;

public final class DatabaseTask implements ConnectionBlock {
    public final int kind;
    public final Object first;
    public final Object second;

    public DatabaseTask(Object first, int variable, Object second) {
        this.kind = variable;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                ((EntityInsertAdapter) ((MultiTaskHolder) first).delegate).insertAll((DbConnection) obj, (ArrayList) second);
                return null;
            case 1:
                ((EntityInsertAdapter) ((MultiTaskHolder) this.first).delegate).insert((DbConnection) obj, (Bookmark) this.second);
                return null;
            case 2:
                ((EntityInsertAdapter) ((ContentDao) this.first).insertAdapter).insertAll((DbConnection) obj, (ArrayList) this.second);
                return null;
            case 3:
                DbStatement st = ((DbConnection) obj).prepare("DELETE FROM favourites WHERE category = ? AND title = ?");
                try {
                    // NULL never equals a stored value, so a null category or title deletes
                    // nothing.
                    String str = (String) this.first;
                    if (str == null) st.bindNull(1); else st.bindText(str, 1);
                    String str2 = (String) this.second;
                    if (str2 == null) st.bindNull(2); else st.bindText(str2, 2);
                    st.step();
                } finally { st.close(); }
                return null;
            case 4:
                ((EntityInsertAdapter) ((ContentDao) this.first).insertAdapter).insert((DbConnection) obj, (Favourite) this.second);
                return null;
            default:
                ((EntityInsertAdapter) ((CacheDao) this.first).insertAdapter).insert((DbConnection) obj, (CacheEntry) this.second);
                return null;
        }
    }
}
