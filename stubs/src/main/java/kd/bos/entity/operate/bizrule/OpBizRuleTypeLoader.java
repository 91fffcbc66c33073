package kd.bos.entity.operate.bizrule;

import java.util.List;

import kd.bos.dataentity.serialization.DcxmlSerializer;
import kd.bos.dataentity.serialization.ListDcxmlBinder;
import kd.bos.dataentity.utils.OrmUtils;

/** Stand-in for the host platform (not part of modelasset): reads metadata/OpBizRuleTypes.xml. */
public class OpBizRuleTypeLoader {

    public static OpBizRuleTypes load() {
        DcxmlSerializer serializer = new DcxmlSerializer(new ListDcxmlBinder(false, List.of(OrmUtils.getDataEntityType(OpBizRuleTypes.class))));
        return (OpBizRuleTypes) serializer.deserialize(OpBizRuleTypeLoader.class.getResource("/metadata/OpBizRuleTypes.xml"), null);
    }
}
