/*
 * Reads business applications from the metadata database and turns each row into a map with keys
 * id, name, number, cloudId, type and masterId. Every query joins the app to its zh_CN localized
 * name and orders by sequence. Rows are selected by ISV, by cloud, or by master application, and
 * the first two can leave out type '2' rows. The cloud query first loads runtime names, which
 * replace the localized name when present. getAppIdByMasterId reduces the master query to an id
 * set for the other DAOs.
 */
package kd.bos.modelasset.dao.repository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.SqlParameter;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.util.StringUtils;

/**
 * @description: 业务应用查询
 */

public class BizAppDao {

    /**
     * 功能描述:根据isv查询业务应用集合
     * @param: isv：isv，
     * @param: includeExt:是否包含ext附属应用
     * @Return: java.util.List<java.util.Map<java.lang.String,java.lang.String>>
     */
    public List<Map<String, String>> getAppByIsv(String isv, boolean includeExt) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Only zh_CN name rows join in, so an app without one is left out of the result.
        sqlBuilder.append(" select a.fid,b.fname,a.fnumber,a.fbizcloudid,a.ftype,a.fmasterid from t_meta_bizapp a,t_meta_bizapp_l b ")
                .append(" where ")
                .append(" a.fid=b.fid and b.flocaleid='zh_CN' ");
        // A null or empty isv adds no filter and returns applications of every ISV.
        if (StringUtils.isNotEmpty(isv)) {
            sqlBuilder.append(" and a.fisv =?", new SqlParameter(":fisv ", java.sql.Types.CHAR, isv));
        }
        if (!includeExt) {
            sqlBuilder.append(" and a.ftype!='2' ");
        }
        // Ordering is appended last so it follows every optional where clause.
        sqlBuilder.append(" order by a.fseq asc");
        // The handler copies each row into a new map. A SQLException while reading is rethrown as
        // KDException with the SQL error code.
        return DB.query(DBRoute.meta, sqlBuilder, rs -> {
            List<Map<String, String>> appList = new ArrayList<>();
            try {
                while (rs.next()) {
                    Map<String, String> app = new HashMap<>();
                    app.put("id", rs.getString("fid"));
                    app.put("name", rs.getString("fname"));
                    app.put("number", rs.getString("fnumber"));
                    app.put("cloudId", rs.getString("fbizcloudid"));
                    app.put("type", rs.getString("ftype"));
                    app.put("masterId", rs.getString("fmasterid"));
                    appList.add(app);
                }
            } catch (SQLException e) {
                throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
            }
            return appList;
        });
    }


    /**
     * 功能描述: 根据业务云id获取业务应用集合
     * @param: cloudId 业务云id
     * @param: includeExt  是否包含扩展业务应用
     */
    public List<Map<String, String>> getAppByCloudId(String cloudId, boolean includeExt) {

        SqlBuilder sqlBuilder = new SqlBuilder();
        // Unlike getAppByIsv, the cloud filter is always added; there is no blank check on
        // cloudId.
        sqlBuilder.append("select a.fid,b.fname,a.fnumber,a.ftype,a.fbizcloudid,a.fmasterid from t_meta_bizapp a,t_meta_bizapp_l b")
                .append(" where a.fbizcloudid=?", new SqlParameter(":fbizcloudid", java.sql.Types.CHAR, cloudId))
                .append(" and a.fid=b.fid and b.flocaleid='zh_CN' ");
        // Type '2' marks the extension apps that includeExt controls, as in getAppByIsv.
        if (!includeExt) {
            sqlBuilder.append(" and a.ftype!='2' ");
        }
        sqlBuilder.append(" order by a.fseq asc");
        // Loaded before the main query as a separate round trip; the map covers every application,
        // not only this cloud.
        Map<String, String> runtimeMap = getRuntimeName();
        return DB.query(DBRoute.meta, sqlBuilder, rs -> {
            List<Map<String, String>> appList = new ArrayList<>();
            try {
                while (rs.next()) {
                    Map<String, String> app = new HashMap<>();
                    String number = rs.getString("fnumber");
                    String name = runtimeMap.get(rs.getString("fid"));
                    // The runtime name wins when it is non-empty. An id missing from the runtime
                    // map falls back to the localized fname.
                    name = StringUtils.isNotEmpty(name) ? name : rs.getString("fname");
                    app.put("id", rs.getString("fid"));
                    app.put("name", name);
                    app.put("number", number);
                    app.put("cloudId", rs.getString("fbizcloudid"));
                    app.put("type", rs.getString("ftype"));
                    app.put("masterId", rs.getString("fmasterid"));
                    appList.add(app);
                }

            } catch (SQLException e) {
                throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
            }
            return appList;
        });
    }


    /**
     * 应用运行时名称，key为应用id
     */
    private Map<String, String> getRuntimeName() {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fappid , fname from t_meta_appruntime_l where flocaleid = 'zh_CN'");
        return DB.query(DBRoute.meta, sqlBuilder, rs -> {
            Map<String, String> map = new HashMap<>(16);
            while (rs.next()) {
                String appId = rs.getString("fappid");
                String name = rs.getString("fname");
                // Duplicate app ids keep the last row read.
                map.put(appId, name);
            }
            return map;
        });
    }

    /**
     * 功能描述: 根据主应用id获取该应用及以其为主应用的应用集合
     * @param: masterId
     * @Return: java.util.List<java.util.Map<java.lang.String,java.lang.String>>
     */
    public List<Map<String, String>> getAppByMasterId(String masterId) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        // The parenthesised OR returns the master itself plus every app whose fmasterid points to
        // it; both placeholders receive the same masterId.
        sqlBuilder.append("select a.fid,b.fname,a.fnumber,a.ftype,a.fbizcloudid,a.fmasterid from t_meta_bizapp a,t_meta_bizapp_l b")
                .append(" where (a.fmasterid=? ", new SqlParameter(":fmasterid", java.sql.Types.CHAR, masterId))
                .append(" or a.fid=?) ", new SqlParameter(":fid", java.sql.Types.CHAR, masterId))
                .append(" and a.fid=b.fid and b.flocaleid='zh_CN' ")
                .append(" order by a.fseq asc");
        return DB.query(DBRoute.meta, sqlBuilder, rs -> {
            List<Map<String, String>> appList = new ArrayList<>();
            try {
                while (rs.next()) {
                    Map<String, String> app = new HashMap<>();
                    app.put("id", rs.getString("fid"));
                    app.put("name", rs.getString("fname"));
                    app.put("number", rs.getString("fnumber"));
                    app.put("cloudId", rs.getString("fbizcloudid"));
                    app.put("type", rs.getString("ftype"));
                    app.put("masterId", rs.getString("fmasterid"));
                    appList.add(app);
                }
            } catch (SQLException e) {
                throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
            }
            return appList;
        });
    }

    /**
     * 功能描述: 根据主应用id获取该应用及以其为主应用的应用id集合
     * @param: masterId
     * @Return: java.util.Set<java.lang.String>
     */
    public Set<String> getAppIdByMasterId(String masterId) {
        // Reuses the full row query and keeps only the ids.
        List<Map<String, String>> appList = this.getAppByMasterId(masterId);
        // The set collapses duplicate ids; an unknown masterId gives an empty set.
        return appList.stream().map(x -> x.get("id")).collect(Collectors.toSet());
    }


}
