package schema;

import java.util.Locale;

/**
 * One column of a table, as an entity declares it (createdFrom 1) or as the database reports it
 * (createdFrom 2). Two columns match on name, primary key position, NOT NULL and type affinity,
 * and on default value when both sides have one.
 */
public final class ColumnSpec {
    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    public final int affinity;

    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.affinity = affinity(type);
    }

    /**
     * SQLite's affinity rules, in their order: 3 INTEGER, 2 TEXT, 5 BLOB, 4 REAL, 1 NUMERIC.
     */
    private static int affinity(String type) {
        // A missing type counts as BLOB (5), before any other rule.
        if (type == null) return 5;
        // Locale.US keeps upper-casing fixed; under a Turkish locale "int" would not become "INT".
        String upper = type.toUpperCase(Locale.US);
        // Checked first, so "FLOATING POINT" is INTEGER (3) because it contains "INT", and
        // "VARCHAR" is TEXT (2).
        if (upper.contains("INT")) return 3;
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return 2;
        if (upper.contains("BLOB")) return 5;
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return 4;
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColumnSpec)) return false;
        ColumnSpec other = (ColumnSpec) o;
        // Defaults are compared only when both columns have one, so a column without a default
        // matches any default.
        if (defaultValue != null && other.defaultValue != null && !defaultValue.equals(other.defaultValue)) return false;
        // The declared type itself is not compared, only its affinity: "VARCHAR(10)" and "TEXT"
        // match.
        return primaryKeyPosition == other.primaryKeyPosition && name.equals(other.name)
                && notNull == other.notNull && affinity == other.affinity;
    }

    @Override
    public int hashCode() {
        // Leaves out defaultValue, which equals may ignore, so equal columns hash alike.
        return (name.hashCode() * 31 + affinity) * 31 + (notNull ? 1231 : 1237) + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull="
                + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
