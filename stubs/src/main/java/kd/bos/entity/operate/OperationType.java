package kd.bos.entity.operate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): an operation type: 0 applies everywhere, 1 to the listed apps. */
public class OperationType {

    private String id;
    private int appliedRange;
    @CollectionPropertyAttribute(collectionItemPropertyType = String.class)
    private List<String> appNumbers = new ArrayList<>();

    public int getAppliedRange() {
        return appliedRange;
    }

    public List<String> getAppNumbers() {
        return appNumbers;
    }
}
