/*
 * Room calls createQuery to build the statement, then bind for each entity, filling placeholders 1
 * and 2 in column order.
 */
package prefs;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/**
 * Writes one key/value row into WorkManager's Preference table, replacing the row with the same
 * key.
 */
public final class PreferenceInserter extends EntityInsertionAdapter<Preference> {
    public PreferenceInserter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(final SupportSQLiteStatement statement, final Preference preference) {
        // Nulls go through bindNull; bindLong takes a primitive, so unboxing a null mValue would
        // throw.
        if (preference.mKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, preference.mKey);
        }
        if (preference.mValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.mValue);
        }
    }
}
