/*
 * Enumerates the asset groups with their stored numeric codes, and converts a stored code back to
 * its constant, throwing KDException when no constant matches.
 */
package kd.bos.modelasset.dao.enums;

import kd.bos.exception.KDException;

/**
 * @description: 资产所属组 0：元数据、1：公共、2：应用
 */

public enum AssetGroup {

    Meta(0),
    Common(1),
    App(2);

    private long assetGroup;

    AssetGroup(long assetGroup) {
        this.assetGroup = assetGroup;
    }

    public  long getValue(){
        return this.assetGroup;
    }

    /**
     * Scans every constant; for example 2 returns App, while 3 matches nothing and throws.
     */
    public static AssetGroup valueOf(short value) {

        for (final AssetGroup item : values()) {
            if (item.getValue() == value) {
                return item;
            }
        }

        throw new KDException(String.format("无法把数值%d转换为AssetGroup枚举类型", value));
    }

    public static AssetGroup valueOf(long value) {

        return valueOf((short) value);
    }
}
