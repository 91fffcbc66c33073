package kd.bos.entity.operate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): the operation types of metadata/OperationTypes.xml. */
public class OperationTypes {

    @CollectionPropertyAttribute(collectionItemPropertyType = OperationType.class)
    private List<OperationType> opTypes = new ArrayList<>();

    public List<OperationType> getOpTypes() {
        return opTypes;
    }
}
