/*
 * Maps one row of table t_mast_statistics, routed by the sys.meta key, adding asset type, group,
 * isv, app, count and version columns to the inherited base columns. ModelAssetsSyncService
 * returns lists of these rows.
 */
package kd.bos.modelasset.dao.entity;

import java.sql.Types;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

@DataEntityTypeAttribute(tableName = "t_mast_statistics", dbRouteKey = "sys.meta")
public class Statistics extends BaseEntity {

    /**
     * assetType and assetGroup are BIGINT ids, while isv and bizAppId are VARCHAR, so the app id
     * is kept as text, as in AssetSyncContext.
     */
    private long assetType;
    private long assetGroup;

    private String isv;
    private String bizAppId;

    /**
     * A primitive long, so an unset count stores 0 in FCOUNT.
     */
    private long count;
    /**
     * Stored as VARCHAR text, not as a number.
     */
    private String version;

    @SimplePropertyAttribute(alias = "FASSETTYPE", dbType = Types.BIGINT)
    public long getAssetType() {
        return assetType;
    }

    public void setAssetType(long assetType) {
        this.assetType = assetType;
    }

    @SimplePropertyAttribute(alias = "FASSETGROUP", dbType = Types.BIGINT)
    public long getAssetGroup() {
        return assetGroup;
    }

    public void setAssetGroup(long assetGroup) {
        this.assetGroup = assetGroup;
    }

    @SimplePropertyAttribute(alias = "FISV", dbType = Types.VARCHAR)
    public String getIsv() {
        return isv;
    }

    public void setIsv(String isv) {
        this.isv = isv;
    }

    @SimplePropertyAttribute(alias = "FBIZAPPID", dbType = Types.VARCHAR)
    public String getBizAppId() {
        return bizAppId;
    }

    public void setBizAppId(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    @SimplePropertyAttribute(alias = "FCOUNT", dbType = Types.BIGINT)
    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @SimplePropertyAttribute(alias = "FVERSION", dbType = Types.VARCHAR)
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
