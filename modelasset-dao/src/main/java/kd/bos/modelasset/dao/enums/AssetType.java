/*
 * Enumerates the asset kinds counted in statistics, each bound to a numeric code from 0 to 23.
 * Lookups turn a stored code back into its constant or throw KDException.
 */
package kd.bos.modelasset.dao.enums;

import kd.bos.exception.KDException;

/**
 * @description: 资产类型
 */

public enum AssetType {
    Entity(0),// 实体数量
    Layout(1),// 布局数量
    Page(2),// 页面数量
    Parameter(3),// 参数数量
    Report(4),// 报表数量
    Workflow(5),// 工作流模型数
    Print(6),// 新打印模板
    Rule(7),
    Plugin(8),// 插件
    WorkflowNode(9),
    ModelType(10),
    Element(11),
    Property(12),
    Validator(13),// 校验器数量
    Service(14),
    Operator(15),// 操作数量
    PrintTemp(16),// 打印模板
    BizModelTemp(17),
    SysModelTemp(18),
    WorkflowTemp(19),// 工作流模型模板
    WorkflowNodeTemp(20),
    Pc(21),// PC设计器类型的form
    Mobile(22),// 移动端类型的form
    RuleEntity(23);//规则统计表单数量

    private long assetType;

    AssetType(long assetType){
        this.assetType = assetType;
    }

    public  long getValue(){
        return this.assetType;
    }

    /**
     * Compares each constant's long code with the widened short; 21 yields Pc, and a code with no
     * constant, such as 24, throws.
     */
    public static AssetType valueOf(short value) {

        for (final AssetType item : values()) {
            if (item.getValue() == value) {
                return item;
            }
        }

        throw new KDException(String.format("无法把数值%d转换为AssetType枚举类型", value));
    }

    public static AssetType valueOf(long value) {

        return valueOf((short) value);
    }
}
