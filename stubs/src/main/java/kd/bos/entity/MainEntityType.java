package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.exception.KDException;

/** Stand-in for the host platform (not part of modelasset): an entity read from the classpath file entity/&lt;name&gt;.properties:
 * table=..., then one line a property, "property=column" or "property=column entity" for a
 * reference to another entity. The key property is id. */
public class MainEntityType {

    private final String name;
    private String table;
    private final Map<String, String> columns = new LinkedHashMap<>();
    private final Map<String, String> references = new LinkedHashMap<>();

    MainEntityType(String name, Map<String, String> lines) {
        this.name = name;
        for (Map.Entry<String, String> line : lines.entrySet()) {
            String[] parts = line.getValue().trim().split("\\s+");
            if ("table".equals(line.getKey())) {
                table = parts[0];
                continue;
            }
            columns.put(line.getKey(), parts[0]);
            if (parts.length > 1) {
                references.put(line.getKey(), parts[1]);
            }
        }
    }

    public String getTable() {
        return table;
    }

    /** Property name to column, in the order of the file. */
    public Map<String, String> getColumns() {
        return columns;
    }

    public String getColumn(String property) {
        String column = columns.get(property);
        if (column == null) {
            throw new KDException(String.format("%s has no property %s", name, property));
        }
        return column;
    }

    /** The entity a reference property refers to, or null for a plain property. */
    public String getReference(String property) {
        return references.get(property);
    }
}
