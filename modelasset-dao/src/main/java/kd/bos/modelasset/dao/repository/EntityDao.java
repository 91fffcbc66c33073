/*
 * Lists the entity designs of an application and every app mastered by it, as maps keyed by the
 * raw column names fid, fnumber, fmodeltype and fname.
 */
package kd.bos.modelasset.dao.repository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;

public class EntityDao {

    private BizAppDao bizAppDao=new BizAppDao();

    /**
     * 功能描述: 查询某业务应用下的实体信息，包含主应用和扩展应用
     * @Return: java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    public List<Map<String, Object>> getEntityListByAppId(String isv, String cloudId, String appId) {
        // 查询主应用下的所有业务应用
        Set<String>  appIdList = bizAppDao.getAppIdByMasterId(appId);
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Rows are matched across the three tables by fnumber, so an entity is left out when it
        // has no zh_CN name or no form design with the same number.
        sqlBuilder.append(" select a.fid,a.fnumber,a.fmodeltype,b.fname")
                .append(" from t_meta_entitydesign a,t_meta_entitydesign_l b,t_meta_formdesign c ")
                .append(" where a.fnumber=b.fnumber and b.flocaleid='zh_CN' and a.fnumber=c.fnumber and ")
                .appendIn("a.fbizappid", appIdList.toArray())
                .append(" order by a.fnumber asc");

        return DB.query(DBRoute.meta, sqlBuilder, (rs) -> {
            List<Map<String, Object>> arr = new ArrayList<>();

            try {



                while(rs.next()) {
                    Map<String, Object> dataMap = new HashMap<>(4);
                    // Columns are read by position, so reordering the select list changes which
                    // value lands under each key.
                    dataMap.put("fid", rs.getString(1));
                    dataMap.put("fnumber", rs.getString(2));
                    dataMap.put("fmodeltype", rs.getString(3));
                    dataMap.put("fname", rs.getString(4));
                    arr.add(dataMap);
                }
            } catch (SQLException e) {
                // Read failures surface as KDException with the SQL error code.
                throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
            }

            return arr;
        });
    }
}
