package kd.bos.metadata.domainmodel.define;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;

/** Stand-in for the host platform (not part of modelasset): a set of domain model definers. */
public class DomainModelTypeDefiners {

    @CollectionPropertyAttribute(collectionItemPropertyType = DomainModelTypeDefiner.class)
    private List<DomainModelTypeDefiner> definers = new ArrayList<>();
}
