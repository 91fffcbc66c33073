package kd.bos.modelasset.dao.entity;

import java.sql.Types;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * @description: 模型资产统计实体
 */

@DataEntityTypeAttribute(tableName = "t_modelasset_statistics", dbRouteKey ="sys.meta")
public class Statistics extends BaseEntity{

    /**
     * Stores the AssetType value as a plain long; AssetType.valueOf(long) maps it back to the
     * enum.
     */
    private long  assetType;
    /**
     * Stores the AssetGroup value as a plain long: 0 meta, 1 common, 2 app.
     */
    private long assetGroup;

    private String isv;
    private String bizAppId;
    
    /**
     * Count of assets of this type within the group and app; DevportalDao fills it from int
     * counters.
     */
    private long count;

    private String version;

    /**
     * Each getter's alias names the column of t_modelasset_statistics it maps to, and dbType must
     * match that column's SQL type.
     */
    @SimplePropertyAttribute(alias="FASSETTYPE", dbType = Types.BIGINT)
    public long getAssetType() {
        return assetType;
    }

    public void setAssetType(long assetType) {
        this.assetType = assetType;
    }

    @SimplePropertyAttribute(alias="FASSETGROUP", dbType = Types.BIGINT)
    public long getAssetGroup() {
        return assetGroup;
    }

    public void setAssetGroup(long assetGroup) {
        this.assetGroup = assetGroup;
    }

    @SimplePropertyAttribute(alias="FISV", dbType = Types.VARCHAR)
    public String getIsv() {
        return isv;
    }

    public void setIsv(String isv) {
        this.isv = isv;
    }

    @SimplePropertyAttribute(alias="FBIZAPPID", dbType = Types.VARCHAR)
    public String getBizAppId() {
        return bizAppId;
    }

    public void setBizAppId(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    @SimplePropertyAttribute(alias="FCOUNT", dbType = Types.BIGINT)
    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @SimplePropertyAttribute(alias="FVERSION", dbType = Types.VARCHAR)
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
