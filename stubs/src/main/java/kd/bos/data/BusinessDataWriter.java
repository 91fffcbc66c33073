package kd.bos.data;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.EntityStore;

/** Stand-in for the host platform (not part of modelasset): writes entity rows. */
public class BusinessDataWriter {

    /** Inserts each object, or updates the row whose id it holds. */
    public static void save(MainEntityType type, Object[] objects) {
        EntityStore.save(type, objects);
    }

    public static void delete(MainEntityType type, Object[] ids) {
        EntityStore.delete(type, ids);
    }
}
