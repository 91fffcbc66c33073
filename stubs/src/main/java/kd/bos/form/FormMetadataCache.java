package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.plugin.Plugin;

/** Stand-in for the host platform (not part of modelasset): form configurations from the JSON columns fformconfig and
 * flistconfig of t_meta_formdesign: {"ruleCount":n,"plugins":[{"className":..}]}. */
public class FormMetadataCache {

    /** Null where the form or the column is empty. */
    public static FormConfig getFormConfig(String number) {
        return read("fformconfig", number);
    }

    public static FormConfig getListFormConfig(String number) {
        return read("flistconfig", number);
    }

    private static FormConfig read(String column, String number) {
        SqlBuilder sql = new SqlBuilder().append("select " + column + " from t_meta_formdesign where fnumber=?", number);
        String json = DB.query(DBRoute.meta, sql, rs -> rs.next() ? rs.getString(1) : null);
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        JSONObject config = JSON.parseObject(json);
        List<Plugin> plugins = new ArrayList<>();
        JSONArray items = config.getJSONArray("plugins");
        for (int i = 0; items != null && i < items.size(); i++) {
            plugins.add(new Plugin(items.getJSONObject(i).getString("className")));
        }
        return new FormConfig(config.getIntValue("ruleCount"), plugins);
    }
}
