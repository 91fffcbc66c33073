package kd.bos.entity.operate.bizrule;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): the operation service types of metadata/OpBizRuleTypes.xml. */
public class OpBizRuleTypes {

    @CollectionPropertyAttribute(collectionItemPropertyType = OpBizRuleType.class)
    private List<OpBizRuleType> ruleTypes = new ArrayList<>();

    public List<OpBizRuleType> getRuleTypes() {
        return ruleTypes;
    }
}
