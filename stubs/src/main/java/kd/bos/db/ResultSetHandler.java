package kd.bos.db;

import java.sql.ResultSet;

/** Stand-in for the host platform (not part of modelasset): turns a query's result set into a value. */
public interface ResultSetHandler<T> {

    T handle(ResultSet rs) throws Exception;
}
