package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.bos.orm.query.QFilter;

/** Stand-in for the host platform (not part of modelasset): loads entity rows. */
public class BusinessDataServiceHelper {

    /** The matching rows with the comma-separated properties. */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        List<String> properties = new ArrayList<>();
        for (String property : selectProperties.split(",")) {
            properties.add(property.trim());
        }
        return EntityStore.load(entityName, properties, filters).toArray(new DynamicObject[0]);
    }
}
