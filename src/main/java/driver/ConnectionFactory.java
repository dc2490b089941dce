package driver;

import sqldriver.DbConnection;

/**
 * Opens a connection to the named database file.
 */
public interface ConnectionFactory {
    DbConnection open(String fileName);
}
