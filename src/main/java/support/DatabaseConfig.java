package support;

import sql.OpenDelegate;

/**
 * How a database file is opened: its path, the delegate that creates, checks and prepares its
 * tables, and whether that has been done yet.
 */
public final class DatabaseConfig {
    public final String name;
    public final OpenDelegate openDelegate;
    // Set once the tables are created or checked; later openings skip that and the file lock.
    public boolean lockDisabled;
    // Set while the tables are being created or checked on the connection being opened.
    public boolean fileLockDisabled;

    /**
     * Both flags start false, so the first open creates or checks the tables.
     */
    public DatabaseConfig(String name, OpenDelegate openDelegate) {
        this.name = name;
        this.openDelegate = openDelegate;
    }
}
