/*
 * Reads the properties of element types: the list of one element, a merged list across several
 * elements with optional removal of repeated property names, a count of that merged list, and a
 * single property looked up by name. No state is kept, and every method works only on what
 * ElementType.getProperties returns.
 */
package kd.bos.modelasset.domainmodel;

import java.util.ArrayList;
import java.util.List;

import kd.bos.metadata.domainmodel.ElementType;
import kd.bos.metadata.domainmodel.Property;

/**
 * 领域数据模型体系 属性
 */
public class PropertyType {


    /**
     * 根据元素类型获取属性
     *
     * @param elementType 元素类型
     * @return 返回属性列表
     */
    public static List<Property> getProperty(ElementType elementType) {
        // A null element gives null, while the list overload returns an empty list for empty
        // input.
        if (elementType == null) {
            return null;
        }
        return elementType.getProperties();
    }

    /**
     * 根据元素类型获取属性
     *
     * @param elementTypeList 元素类型列表
     * @param isDeduplication 是否去重
     * @return 返回属性列表
     */
    public static List<Property> getProperty(List<ElementType> elementTypeList, boolean isDeduplication) {
        List<Property> propertyList = new ArrayList<>(10);
        List<String> propertyName = new ArrayList<>(10);
        if (elementTypeList.isEmpty()) {
            return propertyList;
        }
        if (isDeduplication) {
            for (ElementType elementType : elementTypeList) {
                List<Property> properties = elementType.getProperties();
                for (Property property : properties) {
                    String name = property.getPropertyName();
                    // Properties are keyed by name, not identity. The first element in list order
                    // that has a name supplies the Property, and later properties with that name
                    // are skipped. For example, elements A{code,name} and B{name,qty} give code,
                    // name (from A) and qty.
                    if (propertyName.contains(name)) {
                        continue;
                    }
                    propertyName.add(name);
                    propertyList.add(property);
                }
            }
        } else {
            for (ElementType elementType : elementTypeList) {
                List<Property> properties = elementType.getProperties();
                // Without deduplication the properties are joined in element order, so the size is
                // the sum of each element's property count.
                propertyList.addAll(properties);
            }
        }

        return propertyList;
    }

    /**
     * 根据元素类型获取属性数量
     *
     * @param elementTypeList 元素类型列表
     * @param isDeduplication 是否去重
     * @return 返回属性数量
     */
    public static synchronized long getPropertyCount(List<ElementType> elementTypeList, boolean isDeduplication) {
        // The count goes through the list, so the same deduplication rule applies.
        List<Property> property = getProperty(elementTypeList, isDeduplication);
        return property.size();
    }

    /**
     * 根据元素类型和属性名称从元素中获取值属性
     *
     * @param elementType  元素类型
     * @param propertyName 属性名称
     * @return 返回元素下属性类型的值
     */
    public static Property getProperty(ElementType elementType, String propertyName) {
        if (elementType == null || propertyName == null) {
            return null;
        }
        List<Property> properties = elementType.getProperties();
        // This empty Property, not null, is returned when no name matches, so null comes back only
        // for null arguments.
        Property property = new Property();
        for (Property pro : properties) {
            String name = pro.getPropertyName();
            if (propertyName.equals(name)) {
                property = pro;
                break;
            }
        }
        return property;
    }

}
