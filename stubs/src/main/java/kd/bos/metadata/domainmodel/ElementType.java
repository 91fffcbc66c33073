package kd.bos.metadata.domainmodel;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): an element type of a domain model, with its properties. */
public class ElementType {

    private String id;
    @CollectionPropertyAttribute(collectionItemPropertyType = Property.class)
    private List<Property> properties = new ArrayList<>();

    public ElementType() {
    }

    public String getId() {
        return id;
    }

    public List<Property> getProperties() {
        return properties;
    }
}
