package kd.bos.metadata.domainmodel.define;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): a product's model file: the name of its model and its resources. */
public class DomainModelTypeDefiner {

    private String typeName;
    @CollectionPropertyAttribute(collectionItemPropertyType = Resource.class)
    private List<Resource> resources = new ArrayList<>();

    public String getTypeName() {
        return typeName;
    }
}
