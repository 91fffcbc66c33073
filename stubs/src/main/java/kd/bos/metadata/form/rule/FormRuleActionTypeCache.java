package kd.bos.metadata.form.rule;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.serialization.DcxmlSerializer;
import kd.bos.dataentity.serialization.ListDcxmlBinder;
import kd.bos.dataentity.utils.OrmUtils;

/** Stand-in for the host platform (not part of modelasset): the form rule action types of
 * metadata/FormRuleActionTypes.xml. */
public class FormRuleActionTypeCache {

    /** The root of the file. */
    static class FormRuleActionTypes {
        @CollectionPropertyAttribute(collectionItemPropertyType = FormRuleActionType.class)
        private List<FormRuleActionType> actionTypes = new ArrayList<>();
    }

    public static List<FormRuleActionType> getAllFormRuleActionTypes() {
        DcxmlSerializer serializer = new DcxmlSerializer(new ListDcxmlBinder(false, List.of(OrmUtils.getDataEntityType(FormRuleActionTypes.class))));
        FormRuleActionTypes root = (FormRuleActionTypes) serializer.deserialize(
                FormRuleActionTypeCache.class.getResource("/metadata/FormRuleActionTypes.xml"), null);
        return root.actionTypes;
    }
}
