package kd.bos.dataentity.metadata;

/** Stand-in for the host platform (not part of modelasset): the type of a data entity, here a Java bean class. */
public interface IDataEntityType {

    Class<?> getJavaType();
}
