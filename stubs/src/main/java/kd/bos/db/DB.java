package kd.bos.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for the host platform (not part of modelasset): runs SQL on the database of a route and makes ids. */
public class DB {

    private static final AtomicLong LAST_ID = new AtomicLong(System.currentTimeMillis() << 12);

    public static <T> T query(DBRoute route, SqlBuilder sql, ResultSetHandler<T> handler) {
        return Connections.run(connection -> {
            try (PreparedStatement statement = Connections.prepare(connection, sql.getSql(), sql.getValues());
                 ResultSet rs = statement.executeQuery()) {
                return handler.handle(rs);
            }
        });
    }

    /** An id unique in this process. */
    public static long genGlobalLongId() {
        return LAST_ID.incrementAndGet();
    }

    public static long[] genGlobalLongIds(int count) {
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            ids[i] = genGlobalLongId();
        }
        return ids;
    }
}
