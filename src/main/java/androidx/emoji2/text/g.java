package androidx.emoji2.text;

import sqldriver.DbConnection;
import support.SchemaValidation;

/**
 * Base of a database's open delegate: its schema version and identity hashes, and the steps
 * sql.ConnectionOpener runs when it opens the file.
 */
public abstract class g {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public g(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /** Creates every table. */
    public abstract void a(DbConnection db);

    /** Drops every table. */
    public abstract void c(DbConnection db);

    /** After the tables of a new file are created. */
    public abstract void s(DbConnection db);

    /** After the file is opened and checked. */
    public abstract void t(DbConnection db);

    /** After the schema is changed in place. */
    public abstract void u(DbConnection db);

    /** After opening, before any table is used. */
    public abstract void v(DbConnection db);

    /** Checks the tables found in the file against the expected ones. */
    public abstract SchemaValidation w(DbConnection db);
}
