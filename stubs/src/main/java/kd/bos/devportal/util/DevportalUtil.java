package kd.bos.devportal.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;

/** Stand-in for the host platform (not part of modelasset): the developer portal's clouds. */
public class DevportalUtil {

    /** The clouds of t_meta_bizcloud as {id, number, name}, in fseq order. */
    public static JSONArray getCloudsInfo() {
        SqlBuilder sql = new SqlBuilder().append("select fid,fnumber,fname from t_meta_bizcloud order by fseq asc");
        return DB.query(DBRoute.meta, sql, rs -> {
            JSONArray clouds = new JSONArray();
            while (rs.next()) {
                JSONObject cloud = new JSONObject();
                cloud.put("id", rs.getString("fid"));
                cloud.put("number", rs.getString("fnumber"));
                cloud.put("name", rs.getString("fname"));
                clouds.add(cloud);
            }
            return clouds;
        });
    }

    /** The first cloud's id; null for a null or empty array. */
    public static String getDefalutCloudId(JSONArray clouds) {
        if (clouds == null || clouds.isEmpty()) {
            return null;
        }
        return clouds.getJSONObject(0).getString("id");
    }
}
