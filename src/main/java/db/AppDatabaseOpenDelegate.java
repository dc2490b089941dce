/*
 * Creates, drops and checks the schema of a three-table database of bookmarks, favourites and
 * last-visited pages. createAllTables creates Bookmark, Favourites and LastVisited plus a master
 * table holding the same identity string that the constructor passes up. dropAllTables removes the
 * three data tables. validateSchema builds the expected shape of each table and compares it with
 * what TableReader reads back from the connection. onPreOpen forwards the connection to
 * DbUtil.dropFtsSyncTriggers, and onOpen forwards it to the database's invalidation tracker.
 */
package db;

import com.tormevo.db.AppDatabase_Impl;

import schema.ColumnSpec;
import schema.TableSpec;
import schemaio.TableReader;
import sqldriver.DbConnection;
import sqlutil.DbUtil;
import sqlutil.SqlHelper;
import support.SchemaValidation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseOpenDelegate extends sql.OpenDelegate {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Passes version 1 and two fixed strings to the superclass; the first is the same string
        // createAllTables writes as identity_hash, so changing one without the other leaves them
        // out of step.
        super(1, "b2e1ab4a81c8afbb4ce3ab2441171fa0", "8bacbf94ce5a242b3a110f0f9fe9cefd");
        this.database = database;
    }

    @Override
    public final void createAllTables(DbConnection db) {
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `category` TEXT, `url` TEXT, `tag` TEXT)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `Favourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `category` TEXT, `url` TEXT, `image` TEXT, `tag` TEXT)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `LastVisited` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseTitle` TEXT, `pageTitle` TEXT, `category` TEXT, `url` TEXT, `tag` TEXT)");
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, overwriting any earlier identity_hash
        // rather than failing on the duplicate key.
        SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2e1ab4a81c8afbb4ce3ab2441171fa0')");
    }

    @Override
    public final void dropAllTables(DbConnection db) {
        // Only the three data tables are dropped; room_master_table stays in place.
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `Bookmark`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `Favourites`");
        SqlHelper.execSql(db, "DROP TABLE IF EXISTS `LastVisited`");
    }

    @Override
    public final void onCreate(DbConnection db) {

    }

    @Override
    public final void onOpen(DbConnection db) {
        database.initInvalidationTracker(db);
    }

    @Override
    public final void onPostMigrate(DbConnection db) {

    }

    @Override
    public final void onPreOpen(DbConnection db) {
        DbUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final SchemaValidation validateSchema(DbConnection db) {
        // Each column spec must describe its column exactly as createAllTables declares it,
        // because any single difference makes the equals check below fail.
        Map<String, ColumnSpec> _columnsBookmark = new HashMap<>(5);
        _columnsBookmark.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        _columnsBookmark.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, false));
        _columnsBookmark.put("category", new ColumnSpec(0, 1, "category", "TEXT", null, false));
        _columnsBookmark.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, false));
        _columnsBookmark.put("tag", new ColumnSpec(0, 1, "tag", "TEXT", null, false));
        final Set _foreignKeysBookmark = new HashSet<>(0);
        final Set _indicesBookmark = new HashSet<>(0);
        final TableSpec _infoBookmark = new TableSpec("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableSpec _existingBookmark = TableReader.readTable(db, "Bookmark");
        // Returns at the first table that does not match, so later tables go unchecked; e.g. if
        // Favourites lacks its image column, the result names Favourites with the expected and
        // found shapes, and LastVisited is never read.
        if (!_infoBookmark.equals(_existingBookmark)) {
            return new SchemaValidation(false, "Bookmark(com.tormevo.db.Bookmark).\n"
                    + " Expected:\n" + _infoBookmark + "\n"
                    + " Found:\n" + _existingBookmark);
        }
        Map<String, ColumnSpec> _columnsFavourites = new HashMap<>(6);
        _columnsFavourites.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        _columnsFavourites.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, false));
        _columnsFavourites.put("category", new ColumnSpec(0, 1, "category", "TEXT", null, false));
        _columnsFavourites.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, false));
        _columnsFavourites.put("image", new ColumnSpec(0, 1, "image", "TEXT", null, false));
        _columnsFavourites.put("tag", new ColumnSpec(0, 1, "tag", "TEXT", null, false));
        final Set _foreignKeysFavourites = new HashSet<>(0);
        final Set _indicesFavourites = new HashSet<>(0);
        final TableSpec _infoFavourites = new TableSpec("Favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
        final TableSpec _existingFavourites = TableReader.readTable(db, "Favourites");
        if (!_infoFavourites.equals(_existingFavourites)) {
            return new SchemaValidation(false, "Favourites(com.tormevo.db.Favourites).\n"
                    + " Expected:\n" + _infoFavourites + "\n"
                    + " Found:\n" + _existingFavourites);
        }
        Map<String, ColumnSpec> _columnsLastVisited = new HashMap<>(6);
        _columnsLastVisited.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        _columnsLastVisited.put("courseTitle", new ColumnSpec(0, 1, "courseTitle", "TEXT", null, false));
        _columnsLastVisited.put("pageTitle", new ColumnSpec(0, 1, "pageTitle", "TEXT", null, false));
        _columnsLastVisited.put("category", new ColumnSpec(0, 1, "category", "TEXT", null, false));
        _columnsLastVisited.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, false));
        _columnsLastVisited.put("tag", new ColumnSpec(0, 1, "tag", "TEXT", null, false));
        final Set _foreignKeysLastVisited = new HashSet<>(0);
        final Set _indicesLastVisited = new HashSet<>(0);
        final TableSpec _infoLastVisited = new TableSpec("LastVisited", _columnsLastVisited, _foreignKeysLastVisited, _indicesLastVisited);
        final TableSpec _existingLastVisited = TableReader.readTable(db, "LastVisited");
        if (!_infoLastVisited.equals(_existingLastVisited)) {
            return new SchemaValidation(false, "LastVisited(com.tormevo.db.LastVisited).\n"
                    + " Expected:\n" + _infoLastVisited + "\n"
                    + " Found:\n" + _existingLastVisited);
        }
        // Reached only when all three tables match.
        return new SchemaValidation(true, null);
    }
}
