package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

import kd.bos.db.Connections;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;

/** Stand-in for the host platform (not part of modelasset): starts a transaction that this thread's DB and ORM calls join. */
public class TX {

    public static TXHandle requiresNew(String name) {
        try {
            Connection connection = Connections.open();
            connection.setAutoCommit(false);
            Connection outer = Connections.joined();
            Connections.join(connection);
            return new TXHandle(connection, outer);
        } catch (SQLException e) {
            throw new KDException(e, BosErrorCode.sQL, name + ": " + e.getMessage());
        }
    }
}
