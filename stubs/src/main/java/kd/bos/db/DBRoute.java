package kd.bos.db;

/** Stand-in for the host platform (not part of modelasset): a database route; every route uses the one database that the setting db.url names. */
public class DBRoute {

    public static final DBRoute meta = new DBRoute();
    public static final DBRoute workflow = new DBRoute();
    public static final DBRoute basedata = new DBRoute();

    private DBRoute() {
    }
}
