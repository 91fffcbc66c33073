package kd.bos.metadata.entity.operation;

import java.util.List;

import kd.bos.dataentity.serialization.DcxmlSerializer;
import kd.bos.dataentity.serialization.ListDcxmlBinder;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.entity.operate.OperationTypes;

/** Stand-in for the host platform (not part of modelasset): reads metadata/OperationTypes.xml. */
public class OperationTypeLoader {

    public static OperationTypes loadAll() {
        DcxmlSerializer serializer = new DcxmlSerializer(new ListDcxmlBinder(false, List.of(OrmUtils.getDataEntityType(OperationTypes.class))));
        return (OperationTypes) serializer.deserialize(OperationTypeLoader.class.getResource("/metadata/OperationTypes.xml"), null);
    }
}
