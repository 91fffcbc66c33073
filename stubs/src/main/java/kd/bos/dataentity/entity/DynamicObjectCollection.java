package kd.bos.dataentity.entity;

import java.util.ArrayList;

/** Stand-in for the host platform (not part of modelasset): a list of DynamicObjects. */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;
}
