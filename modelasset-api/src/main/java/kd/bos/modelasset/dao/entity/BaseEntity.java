/*
 * Holds the columns shared by persisted model-asset rows. Each getter carries a
 * SimplePropertyAttribute naming its column alias and JDBC type, so the mapping is declared on
 * getters rather than fields. Statistics extends this class and adds its own table and columns, so
 * its rows map these base columns alongside its own.
 */
package kd.bos.modelasset.dao.entity;

import java.sql.Types;
import java.util.Date;

import kd.bos.dataentity.entity.SimplePropertyAttribute;

public class BaseEntity {

    /**
     * id, creatorId, modifierId and masterId are primitive longs, so a row built without setting
     * them carries 0 rather than null into their BIGINT columns.
     */
    private long id;
    /**
     * number and name map to separate FNUMBER and FNAME columns; nothing in this class enforces
     * uniqueness or a non-null value.
     */
    private String number;
    private String name;
    /**
     * status and enable are plain VARCHAR strings; nothing here checks their values, so any text
     * or null is passed through as set.
     */
    private String status;
    private long creatorId;
    private long modifierId;
    private String enable;
    private Date createTime;
    private Date modifyTime;
    /**
     * masterId maps to its own FMASTERID column; nothing in this class links or derives it from
     * id.
     */
    private long masterId;

    /**
     * isPrimaryKey marks FID as the row key, so a zero id means a row not yet assigned one.
     */
    @SimplePropertyAttribute(alias = "FID", dbType = Types.BIGINT, isPrimaryKey =  true)
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @SimplePropertyAttribute(alias = "FNUMBER", dbType = Types.VARCHAR)
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @SimplePropertyAttribute(alias = "FNAME", dbType = Types.VARCHAR)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SimplePropertyAttribute(alias = "FSTATUS", dbType = Types.VARCHAR)
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SimplePropertyAttribute(alias = "FCREATORID", dbType = Types.BIGINT)
    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    @SimplePropertyAttribute(alias = "FMODIFIERID", dbType = Types.BIGINT)
    public long getModifierId() {
        return modifierId;
    }

    public void setModifierId(long modifierId) {
        this.modifierId = modifierId;
    }

    @SimplePropertyAttribute(alias = "FENABLE", dbType = Types.VARCHAR)
    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * DATE describes only the day part of the time to the database.
     */
    @SimplePropertyAttribute(alias = "FCREATETIME", dbType = Types.DATE)
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @SimplePropertyAttribute(alias = "FMODIFYTIME", dbType = Types.DATE)
    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    @SimplePropertyAttribute(alias = "FMASTERID", dbType = Types.BIGINT)
    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }
    
}
