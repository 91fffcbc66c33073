package kd.bos.metadata.entity.validation;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): the validation types of metadata/ValidationTypes.xml. */
public class ValidationTypes {

    @CollectionPropertyAttribute(collectionItemPropertyType = ValidationType.class)
    private List<ValidationType> types = new ArrayList<>();

    public List<ValidationType> getTypes() {
        return types;
    }
}
