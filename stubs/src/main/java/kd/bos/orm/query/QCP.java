package kd.bos.orm.query;

/** Stand-in for the host platform (not part of modelasset): the compare operators of a QFilter. */
public class QCP {

    public static final String equals = "=";
    public static final String in = "in";
}
