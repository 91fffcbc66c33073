package kd.bos.metadata.domainmodel;

/** Stand-in for the host platform (not part of modelasset): a property of a domain model's element type. */
public class Property {

    private String propertyName;

    public Property() {
    }

    public String getPropertyName() {
        return propertyName;
    }
}
