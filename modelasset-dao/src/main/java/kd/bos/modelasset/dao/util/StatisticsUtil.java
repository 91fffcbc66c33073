/*
 * Converts statistics records between three forms: a JDBC row is mapped column by column into a
 * Statistics bean, a new bean is built from a count plus the current user, time and ISV, and a
 * DynamicObject of the "statistics" entity is filled under a freshly generated id.
 */
package kd.bos.modelasset.dao.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.servicehelper.ISVServiceHelper;

public class StatisticsUtil {

    private static final String ENTITY_ID = "statistics";

    /**
     * Reads whichever row the cursor currently points at, so the caller must have advanced it with
     * next() first. A null or closed result set yields null, and numeric columns holding SQL NULL
     * come back as 0 through getLong.
     */
    public static Statistics toEntity(ResultSet rs) throws SQLException {
        if (rs == null || rs.isClosed()) {
            return null;
        }
        Statistics statistics = new Statistics();
        statistics.setId(rs.getLong("fid"));
        statistics.setNumber(rs.getString("fnumber"));
        statistics.setName(rs.getString("fname"));
        statistics.setStatus(rs.getString("fstatus"));
        statistics.setCreatorId(rs.getLong("fcreatorid"));
        statistics.setModifierId(rs.getLong("fmodifierid"));
        statistics.setEnable(rs.getString("fenable"));
        statistics.setCreateTime(rs.getTimestamp("fcreatetime"));
        statistics.setModifyTime(rs.getTimestamp("fmodifytime"));
        statistics.setMasterId(rs.getLong("fmasterid"));
        statistics.setAssetType(rs.getLong("fassettype"));
        statistics.setAssetGroup(rs.getLong("fassetgroup"));
        statistics.setIsv(rs.getString("fisv"));
        statistics.setBizAppId(rs.getString("fbizappid"));
        statistics.setCount(rs.getLong("fcount"));
        statistics.setVersion(rs.getString("fversion"));
        return statistics;
    }

    /**
     * Id, number, name, master id and version stay unset on the returned bean. Creator and
     * modifier are both the current request user, and both timestamps share one Date, so they
     * start equal.
     */
    public static Statistics toEntity(long assetGroup, long assetType, String bizappId, long count) {
        Statistics statistics = new Statistics();
        long userId = RequestContext.get().getCurrUserId();
        Date curDate = new Date();
        // The ISV comes from the running environment here, whereas toDynamicObject takes it as an
        // argument.
        String isv = ISVServiceHelper.getISVInfo().getId();
        statistics.setAssetType(assetType);
        statistics.setAssetGroup(assetGroup);
        statistics.setIsv(isv);
        statistics.setBizAppId(bizappId);
        statistics.setCount(count);
        statistics.setStatus("A");
        statistics.setCreatorId(userId);
        statistics.setModifierId(userId);
        statistics.setEnable("1");
        statistics.setCreateTime(curDate);
        statistics.setModifyTime(curDate);
        return statistics;
    }

    public static DynamicObject toDynamicObject(long assetGroup, long assetType, String bizappId,
                                                long count, String isv) {
        MainEntityType dt = EntityMetadataCache.getDataEntityType(ENTITY_ID);
        DynamicObject object = new DynamicObject(dt);
        // One generated id serves as key, number and name alike, so an id of 42 gives number "42"
        // and name "42".
        long id = DB.genGlobalLongId();
        object.set("isv", isv);
        object.set("count", count);
        object.set("assetgroup", assetGroup);
        object.set("assettype", assetType);
        object.set("id", id);
        object.set("bizappid", bizappId);
        object.set("number", String.valueOf(id));
        object.set("name", String.valueOf(id));
        return object;
    }

}
