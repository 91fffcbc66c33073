package kd.bos.orm;

import kd.bos.orm.query.QFilter;

/** Stand-in for the host platform (not part of modelasset): entity queries. */
public class ORM {

    public static ORM create() {
        return new ORM();
    }

    /** The number of the entity's rows that match every filter; algoKey only names the query. */
    public int count(String algoKey, String entityName, QFilter[] filters) {
        return EntityStore.count(entityName, filters);
    }
}
