package kd.bos.dataentity;

/** Stand-in for the host platform (not part of modelasset): a named, typed SQL parameter whose value is bound. */
public class SqlParameter {

    private final String name;
    private final int sqlType;
    private final Object value;

    public SqlParameter(String name, int sqlType, Object value) {
        this.name = name;
        this.sqlType = sqlType;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getSqlType() {
        return sqlType;
    }

    public Object getValue() {
        return value;
    }
}
