package kd.bos.servicehelper.devportal;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;

/** Stand-in for the host platform (not part of modelasset): business app lookups. */
public class BizAppServiceHelp {

    /** The number of the app with that id, or null if there is none. */
    public static String getAppNumByAppId(String appId) {
        SqlBuilder sql = new SqlBuilder().append("select fnumber from t_meta_bizapp where fid=?", appId);
        return DB.query(DBRoute.meta, sql, rs -> rs.next() ? rs.getString(1) : null);
    }
}
