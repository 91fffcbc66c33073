package kd.bos.dataentity;

/** Stand-in for the host platform (not part of modelasset): a named, typed SQL parameter whose value is bound. */
public class SqlParameter {

    private final Object value;

    /** Only the value is bound; the JDBC driver takes its type from the value. */
    public SqlParameter(String name, int sqlType, Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
