package kd.bos.metadata.domainmodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): a domain model: an id and its element types. */
public class DomainModelType {

    private String id;
    @CollectionPropertyAttribute(collectionItemPropertyType = ElementType.class)
    private List<ElementType> elementTypes = new ArrayList<>();

    public String getId() {
        return id;
    }

    /** The element types by element id. */
    public Map<String, ElementType> getElementTypes() {
        Map<String, ElementType> map = new LinkedHashMap<>();
        elementTypes.forEach(type -> map.put(type.getId(), type));
        return map;
    }
}
