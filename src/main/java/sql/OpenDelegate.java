package sql;

import sqldriver.DbConnection;
import support.SchemaValidation;

/**
 * Base of a database's open delegate: its schema version and identity hashes, and the steps
 * ConnectionOpener runs when it opens the file.
 */
public abstract class OpenDelegate {
    /**
     * Stamped as user_version on a new file. A value of 0 would leave the file looking new, so its
     * tables would be created again on the next set-up.
     */
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public OpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /** Creates every table. */
    public abstract void createAllTables(DbConnection db);

    /** Drops every table. */
    public abstract void dropAllTables(DbConnection db);

    /** After the tables of a new file are created. */
    public abstract void onCreate(DbConnection db);

    /** After the file is opened and checked. */
    public abstract void onOpen(DbConnection db);

    /** After the schema is changed in place. */
    public abstract void onPostMigrate(DbConnection db);

    /** After opening, before any table is used. */
    public abstract void onPreOpen(DbConnection db);

    /** Checks the tables found in the file against the expected ones. */
    public abstract SchemaValidation validateSchema(DbConnection db);
}
