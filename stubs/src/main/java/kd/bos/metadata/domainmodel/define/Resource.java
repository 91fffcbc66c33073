package kd.bos.metadata.domainmodel.define;

/** Stand-in for the host platform (not part of modelasset): a resource that a product model file lists. */
public class Resource {

    private String path;
}
