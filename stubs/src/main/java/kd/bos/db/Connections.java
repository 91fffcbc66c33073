package kd.bos.db;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import org.h2.tools.RunScript;

import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;

/** Stand-in for the host platform (not part of modelasset): the connections behind DB, TX and the ORM.
 * The setting db.url names the JDBC URL (default: an H2 database in memory, kept for the JVM's
 * life). The first connection runs every classpath resource schema.sql, then every data.sql. */
public final class Connections {

    public interface Work<T> {
        T run(Connection connection) throws Exception;
    }

    private static final ThreadLocal<Connection> JOINED = new ThreadLocal<>();
    private static boolean initialized;

    private Connections() {
    }

    public static synchronized Connection open() throws SQLException {
        Connection connection = DriverManager.getConnection(
                System.getProperty("db.url", "jdbc:h2:mem:modelasset;DB_CLOSE_DELAY=-1"));
        if (!initialized) {
            initialized = true;
            runScripts(connection, "schema.sql");
            runScripts(connection, "data.sql");
        }
        return connection;
    }

    private static void runScripts(Connection connection, String name) throws SQLException {
        try {
            for (URL url : Collections.list(Connections.class.getClassLoader().getResources(name))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    RunScript.execute(connection, reader);
                }
            }
        } catch (java.io.IOException e) {
            throw new SQLException("cannot read " + name, e);
        }
    }

    /** The connection of this thread's transaction, or null. */
    public static Connection joined() {
        return JOINED.get();
    }

    public static void join(Connection connection) {
        if (connection == null) {
            JOINED.remove();
        } else {
            JOINED.set(connection);
        }
    }

    /** Runs the work on this thread's transaction, or on a connection of its own. */
    public static <T> T run(Work<T> work) {
        Connection joined = JOINED.get();
        try {
            if (joined != null) {
                return work.run(joined);
            }
            try (Connection connection = open()) {
                return work.run(connection);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new KDException(e, BosErrorCode.sQL, e.getMessage());
        }
    }

    /** "?,?,..,?": n placeholders, for an in list or a values list. */
    public static String placeholders(int n) {
        return "?,".repeat(n - 1) + "?";
    }

    public static PreparedStatement prepare(Connection connection, String sql, List<Object> values) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value instanceof Character) {
                value = value.toString();
            } else if (value instanceof java.util.Date && !(value instanceof java.sql.Timestamp)) {
                value = new java.sql.Timestamp(((java.util.Date) value).getTime());
            }
            statement.setObject(i + 1, value);
        }
        return statement;
    }
}
