package kd.bos.orm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.Connections;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;

/** Stand-in for the host platform (not part of modelasset): the SQL behind the ORM: counts, loads, saves and deletes the
 * rows of an entity's table. */
public final class EntityStore {

    private EntityStore() {
    }

    private static String where(MainEntityType type, QFilter[] filters, List<Object> values) {
        StringBuilder sql = new StringBuilder(" where 1=1");
        for (QFilter filter : filters) {
            sql.append(" and ").append(filter.toSql(type, values));
        }
        return sql.toString();
    }

    public static int count(String entity, QFilter[] filters) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entity);
        List<Object> values = new ArrayList<>();
        String sql = "select count(1) from " + type.getTable() + where(type, filters, values);
        return Connections.run(connection -> {
            try (PreparedStatement statement = Connections.prepare(connection, sql, values);
                 ResultSet rs = statement.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        });
    }

    /** The rows matching the filters, with the given properties (all when null). */
    public static List<DynamicObject> load(String entity, List<String> properties, QFilter[] filters) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entity);
        List<String> selected = properties == null ? new ArrayList<>(type.getColumns().keySet()) : properties;
        List<String> columns = new ArrayList<>();
        selected.forEach(property -> columns.add(type.getColumn(property)));
        List<Object> values = new ArrayList<>();
        String sql = "select " + String.join(",", columns) + " from " + type.getTable() + where(type, filters, values);
        return Connections.run(connection -> {
            List<DynamicObject> rows = new ArrayList<>();
            try (PreparedStatement statement = Connections.prepare(connection, sql, values);
                 ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    DynamicObject row = new DynamicObject(type);
                    for (int i = 0; i < selected.size(); i++) {
                        row.set(selected.get(i), read(type, selected.get(i), rs.getObject(i + 1)));
                    }
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    private static Object read(MainEntityType type, String property, Object value) {
        String referred = type.getReference(property);
        if (referred == null) {
            return value;
        }
        if (value == null || value.toString().trim().isEmpty()) {
            return null;
        }
        DynamicObject reference = new DynamicObject(EntityMetadataCache.getDataEntityType(referred));
        reference.set("id", value);
        return reference;
    }

    /** Inserts each object, or updates the row whose id it holds. */
    public static void save(MainEntityType type, Object[] objects) {
        Connections.run(connection -> {
            for (Object object : objects) {
                DynamicObject row = (DynamicObject) object;
                List<String> columns = new ArrayList<>();
                List<Object> values = new ArrayList<>();
                for (Map.Entry<String, Object> entry : row.getValues().entrySet()) {
                    if (!"id".equals(entry.getKey())) {
                        columns.add(type.getColumn(entry.getKey()));
                        Object value = entry.getValue();
                        values.add(value instanceof DynamicObject ? ((DynamicObject) value).get("id") : value);
                    }
                }
                values.add(row.get("id"));
                String idColumn = type.getColumn("id");
                String update = "update " + type.getTable() + " set " + String.join("=?,", columns) + "=? where " + idColumn + "=?";
                int updated;
                try (PreparedStatement statement = Connections.prepare(connection, update, values)) {
                    updated = statement.executeUpdate();
                }
                if (updated == 0) {
                    columns.add(idColumn);
                    String insert = "insert into " + type.getTable() + " (" + String.join(",", columns) + ") values ("
                            + Connections.placeholders(columns.size()) + ")";
                    try (PreparedStatement statement = Connections.prepare(connection, insert, values)) {
                        statement.executeUpdate();
                    }
                }
            }
            return null;
        });
    }

    public static void delete(MainEntityType type, Object[] ids) {
        List<Object> values = new ArrayList<>();
        String sql = "delete from " + type.getTable() + where(type, new QFilter[] {new QFilter("id", QCP.in, ids)}, values);
        Connections.run(connection -> {
            try (PreparedStatement statement = Connections.prepare(connection, sql, values)) {
                return statement.executeUpdate();
            }
        });
    }
}
