package kd.bos.dataentity.serialization;

import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityType;

/** Stand-in for the host platform (not part of modelasset): the bean types an XML document may name by tag. */
public class ListDcxmlBinder {

    private final List<IDataEntityType> types;

    public ListDcxmlBinder(boolean onlyLocale, List<IDataEntityType> types) {
        this.types = types;
    }

    /** The bound type whose class name is the tag (any case), or null. */
    Class<?> bind(String tag) {
        for (IDataEntityType type : types) {
            if (type.getJavaType().getSimpleName().equalsIgnoreCase(tag)) {
                return type.getJavaType();
            }
        }
        return null;
    }
}
