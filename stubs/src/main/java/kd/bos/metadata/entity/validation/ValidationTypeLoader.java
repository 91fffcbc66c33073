package kd.bos.metadata.entity.validation;

import java.util.List;

import kd.bos.dataentity.serialization.DcxmlSerializer;
import kd.bos.dataentity.serialization.ListDcxmlBinder;
import kd.bos.dataentity.utils.OrmUtils;

/** Stand-in for the host platform (not part of modelasset): reads metadata/ValidationTypes.xml. */
public class ValidationTypeLoader {

    public static ValidationTypes load() {
        DcxmlSerializer serializer = new DcxmlSerializer(new ListDcxmlBinder(false, List.of(OrmUtils.getDataEntityType(ValidationTypes.class))));
        return (ValidationTypes) serializer.deserialize(ValidationTypeLoader.class.getResource("/metadata/ValidationTypes.xml"), null);
    }
}
