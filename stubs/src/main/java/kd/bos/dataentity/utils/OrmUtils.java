package kd.bos.dataentity.utils;

import kd.bos.dataentity.metadata.IDataEntityType;

/** Stand-in for the host platform (not part of modelasset): the data entity type of a bean class. */
public class OrmUtils {

    public static IDataEntityType getDataEntityType(Class<?> type) {
        return () -> type;
    }
}
