package schema;

import java.util.Map;
import java.util.Set;

/**
 * A table's name, columns by name, foreign keys and indices. Foreign keys and indices are compared
 * only when both sides hold them (TableReader reads columns only).
 */
public final class TableSpec {
    public final String name;
    public final Map<String, ColumnSpec> columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSpec(String name, Map<String, ColumnSpec> columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableSpec)) return false;
        TableSpec other = (TableSpec) o;
        if (!name.equals(other.name) || !columns.equals(other.columns)) return false;
        // A null foreign key or index set on either side matches anything, so tables from
        // TableReader are compared by name and columns only.
        if (foreignKeys != null && other.foreignKeys != null && !foreignKeys.equals(other.foreignKeys)) return false;
        return indices == null || other.indices == null || indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        // Hashes only name and columns, the parts equals always compares.
        return name.hashCode() * 31 + columns.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
