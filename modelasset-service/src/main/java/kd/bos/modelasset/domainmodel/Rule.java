/*
 * Reads form rule action types from FormRuleActionTypeCache and splits them by metadata type:
 * "formmeta" entries are interface rules and "entitymeta" entries are business rules. Each call
 * reads the cache again and builds a new filtered list.
 */
package kd.bos.modelasset.domainmodel;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.metadata.form.rule.FormRuleActionType;
import kd.bos.metadata.form.rule.FormRuleActionTypeCache;

/**
 * 规则
 */
public class Rule {


    /**
     * Counts every action type in the cache, so the count can exceed the sum of the interface and
     * business rule counts when other metadata types are present.
     */
    public static synchronized long getRuleCount() {
        return getFormRuleAction().size();
    }

    /**
     * 描述：获取所有的业务规则和界面规则（从FormRuleActionTypeCache 中获取）
     *
     * @return 返回所有的业务规则和界面规则
     */
    public static List<FormRuleActionType> getFormRuleAction() {
        return FormRuleActionTypeCache.getAllFormRuleActionTypes();
    }


    /**
     * 描述：获取界面规则（元数据类型为formmeta）
     *
     * @return 返回界面规则的集合（且不为空）
     */
    public static List<FormRuleActionType> getInterfaceRules() {
        List<FormRuleActionType> formRuleAction = getFormRuleAction();
        List<FormRuleActionType> formRuleActionTypes = new ArrayList<>(10);
        for (FormRuleActionType actionType : formRuleAction) {
            String metaType = actionType.getMetaType();
            // Action types with any other meta type are left out.
            if (StringUtils.equals("formmeta", metaType)) {
                formRuleActionTypes.add(actionType);
            }
        }

        return formRuleActionTypes;
    }

    /**
     * 描述：获取业务规则（元数据类型为entitymeta）
     *
     * @return 返回业务规则集合
     */
    public static List<FormRuleActionType> getBusinessRules() {
        List<FormRuleActionType> formRuleAction = getFormRuleAction();
        List<FormRuleActionType> formRuleActionTypes = new ArrayList<>(10);
        for (FormRuleActionType actionType : formRuleAction) {
            String metaType = actionType.getMetaType();
            // Same filter as getInterfaceRules but with the entity metadata type, so the two
            // results never share an entry.
            if (StringUtils.equals("entitymeta", metaType)) {
                formRuleActionTypes.add(actionType);
            }
        }

        return formRuleActionTypes;
    }


}
