package sql;

import android.database.sqlite.SQLiteDatabase;

import db.MultiTaskHolder;

import driver.ConnectionFactory;

import sqldriver.DbConnection;

import support.DatabaseConfig;
import support.SchemaValidation;

/**
 * Opens one connection through the holder's actual factory and, the first time, sets up the file
 * with the config's delegate: creates the tables of a new file (user_version 0), refuses a file
 * whose tables do not match, then runs the open hooks.
 */
public final class ConnectionOpener {
    public final DatabaseConfig config;
    public final MultiTaskHolder factory;
    public final String fileName;

    public ConnectionOpener(DatabaseConfig config, MultiTaskHolder factory, String fileName) {
        this.config = config;
        this.factory = factory;
        this.fileName = fileName;
    }

    public DbConnection open() {
        // The holder's owner must be a ConnectionFactory; any other owner fails here with a
        // ClassCastException before a file is opened.
        DbConnection connection = ((ConnectionFactory) factory.owner).open(fileName);
        // Set-up runs until it first succeeds; a refused or failed set-up leaves lockDisabled
        // false, so the next open tries again.
        if (!config.lockDisabled) {
            // True only while configure runs; the finally clears it on success and failure alike.
            config.fileLockDisabled = true;
            try {
                configure(connection);
            } catch (RuntimeException e) {
                // A refused file is not used, so its connection is closed before the error leaves.
                connection.database.close();
                throw e;
            } finally {
                config.fileLockDisabled = false;
            }
            // Set only after configure returned, so a file is never marked done after a failed
            // check.
            config.lockDisabled = true;
        }
        return connection;
    }

    /**
     * Version 0 marks a new file. The schema is checked on every set-up, then onPreOpen runs
     * before onOpen.
     */
    private void configure(DbConnection connection) {
        OpenDelegate delegate = config.openDelegate;
        SQLiteDatabase database = connection.database;
        if (database.getVersion() == 0) {
            // Creation and the version stamp commit together, so a failed creation leaves a new
            // file that is created again next time.
            database.beginTransaction();
            try {
                delegate.createAllTables(connection);
                database.setVersion(delegate.version);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Runs after the commit: if it throws, the tables and version are already stored, so
            // the next open does not create them again.
            delegate.onCreate(connection);
        }
        // Also checks a file created just now, which may already have held tables of its own.
        SchemaValidation result = delegate.validateSchema(connection);
        if (!result.isValid) {
            throw new IllegalStateException("Database has an invalid schema: " + result.expectedFoundMsg);
        }
        delegate.onPreOpen(connection);
        delegate.onOpen(connection);
    }
}
