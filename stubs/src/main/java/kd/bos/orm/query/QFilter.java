package kd.bos.orm.query;

import java.util.Collection;
import java.util.List;

import kd.bos.db.Connections;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;

/** Stand-in for the host platform (not part of modelasset): a condition on an entity property; a dotted property such as
 * billformid.bizappid filters through the referred entity's table. */
public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    /** The SQL condition on the entity's table; its ? values go to values. */
    public String toSql(MainEntityType type, List<Object> values) {
        int dot = property.indexOf('.');
        if (dot > 0) {
            String reference = property.substring(0, dot);
            MainEntityType referred = EntityMetadataCache.getDataEntityType(type.getReference(reference));
            QFilter inner = new QFilter(property.substring(dot + 1), cp, value);
            return type.getColumn(reference) + " in (select " + referred.getColumn("id") + " from "
                    + referred.getTable() + " where " + inner.toSql(referred, values) + ")";
        }
        String column = type.getColumn(property);
        if (QCP.in.equals(cp)) {
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : (Object[]) value;
            if (items.length == 0) {
                return "1=0";
            }
            values.addAll(List.of(items));
            return column + " in (" + Connections.placeholders(items.length) + ")";
        }
        values.add(value);
        return column + " " + cp + " ?";
    }
}
