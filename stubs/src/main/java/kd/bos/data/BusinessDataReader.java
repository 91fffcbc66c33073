package kd.bos.data;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.bos.orm.query.QFilter;

/** Stand-in for the host platform (not part of modelasset): reads entity rows; this stand-in reads the database, no cache. */
public class BusinessDataReader {

    /** The matching rows with every property, by id. */
    public static Map<Object, DynamicObject> loadFromCache(String entityName, QFilter[] filters) {
        Map<Object, DynamicObject> rows = new LinkedHashMap<>();
        for (DynamicObject row : EntityStore.load(entityName, null, filters)) {
            rows.put(row.get("id"), row);
        }
        return rows;
    }
}
