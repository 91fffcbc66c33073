package kd.bos.db;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.SqlParameter;

/** Stand-in for the host platform (not part of modelasset): SQL text with its ? values in order. */
public class SqlBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> values = new ArrayList<>();

    public SqlBuilder append(String text, Object... params) {
        sql.append(text);
        for (Object param : params) {
            values.add(param instanceof SqlParameter ? ((SqlParameter) param).getValue() : param);
        }
        return this;
    }

    /** Adds "column in (?,?,..)"; an empty array matches no row. */
    public SqlBuilder appendIn(String column, Object[] params) {
        if (params.length == 0) {
            return append(" 1=0 ");
        }
        sql.append(' ').append(column).append(" in (").append(Connections.placeholders(params.length)).append(") ");
        return append("", params);
    }

    String getSql() {
        return sql.toString();
    }

    List<Object> getValues() {
        return values;
    }
}
