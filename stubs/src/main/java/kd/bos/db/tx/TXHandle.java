package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

import kd.bos.db.Connections;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;

/** Stand-in for the host platform (not part of modelasset): an open transaction; closing it commits. */
public class TXHandle implements AutoCloseable {

    private final Connection connection;
    private final Connection outer;

    TXHandle(Connection connection, Connection outer) {
        this.connection = connection;
        this.outer = outer;
    }

    @Override
    public void close() {
        try (Connection c = connection) {
            c.commit();
        } catch (SQLException e) {
            throw new KDException(e, BosErrorCode.sQL, e.getMessage());
        } finally {
            Connections.join(outer);
        }
    }
}
