/*
 * Looks up the element types of domain metadata models and counts them. Every lookup path ends in
 * the list-based getElement. That method first reloads each model from DomainModelTypeFactory by
 * its id through mergeExtModelType. It then collects the element types from each reloaded model's
 * element map and can drop repeated element ids. The single-model and by-id variants wrap their
 * input in a one-item list, and the element-by-id lookup scans that result for a matching id. No
 * state is kept between calls.
 */
package kd.bos.modelasset.domainmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.metadata.domainmodel.DomainModelType;
import kd.bos.metadata.domainmodel.ElementType;
import kd.bos.metadata.domainmodel.define.DomainModelTypeFactory;

/**
 * 领域数据模型体系 元素
 */
public class Element {


    // 1.获取元素信息服务
    /**
     * 根据领域元数据模型Id获取元素列表
     *
     * @param domainModelId 领域元数据模型Id
     * @return 返回元素
     */
    public static List<ElementType> getElement(String domainModelId) {
        // The factory result goes to the single-model overload, so the returned elements come from
        // a second factory lookup of the same id inside mergeExtModelType.
        DomainModelType domainModelType = DomainModelTypeFactory.getDomainModelType(domainModelId, true);
        return getElement(domainModelType);
    }

    /**
     * 根据领域元数据模型获取元素
     *
     * @param domainModelType 领域元数据模型
     * @return 返回元素列表
     */
    public static List<ElementType> getElement(DomainModelType domainModelType) {
        // A model without an id gives null rather than an empty list, and the element-by-id lookup
        // checks for this.
        if (domainModelType.getId() == null) {
            return null;
        }
        List<DomainModelType> elementTypeList = new ArrayList<>(10);
        // Deduplication is always on for the single-model path.
        elementTypeList.add(domainModelType);
        return getElement(elementTypeList, true);
    }

    /**
     * 根据领域元数据模型获取元素
     *
     * @param domainModelTypeList 领域元数据模型列表
     * @param isDeduplication     是否去重
     * @return 返回元素列表
     */
    public static List<ElementType> getElement(List<DomainModelType> domainModelTypeList, boolean isDeduplication) {
        List<ElementType> elementTypeList = new ArrayList<>(10);
        List<String> element = new ArrayList<>(10);
        // An empty input returns a fresh empty list, not null.
        if (domainModelTypeList.isEmpty()) {
            return elementTypeList;
        }
        // The passed instances are not read directly. Each is replaced by the factory's model for
        // its id, and entries with a blank id are dropped, so this list may be shorter than the
        // input.
        List<DomainModelType> mergeModelTypeList = mergeExtModelType(domainModelTypeList);
        if (isDeduplication) {
            for (DomainModelType modelType : mergeModelTypeList) {
                for (Map.Entry<String, ElementType> entry : modelType.getElementTypes().entrySet()) {
                    ElementType type = entry.getValue();
                    if (type != null) {
                        String elementId = type.getId();
                        // This is a linear check against the ids already seen. The first model in
                        // list order that holds an id wins, and later elements with the same id
                        // are skipped. Map entries whose value is null are ignored on this path.
                        if (element.contains(elementId)) {
                            continue;
                        }
                        element.add(elementId);
                        elementTypeList.add(type);
                    }
                }
            }
        } else {
            for (DomainModelType modelType : mergeModelTypeList) {
                // Every map value is appended as is, so an element id shared by two models appears
                // once per model.
                modelType.getElementTypes().forEach((s, elementType) -> elementTypeList.add(elementType));
            }
        }
        return elementTypeList;
    }


    /**
     * 根据领域元数据模型列表 合并扩展模型
     *
     * @param domainModelTypes 领域元数据模型列表
     * @return 返回合并扩展模型后集合
     */
    public static List<DomainModelType> mergeExtModelType(List<DomainModelType> domainModelTypes) {
        List<DomainModelType> mergeModelList = new ArrayList<>(domainModelTypes.size());
        for (DomainModelType modelType : domainModelTypes) {
            String id = modelType.getId();
            // Blank ids are skipped rather than passed to the factory.
            if (StringUtils.isBlank(id)) {
                continue;
            }
            mergeModelList.add(DomainModelTypeFactory.getDomainModelType(id, true));// 获取合并后的扩展模型
        }
        return mergeModelList;
    }

    /**
     * 查询领域元素数量
     *
     * @param domainModelTypeList 领域元数据模型列表
     * @return 领域元素数量
     */

    public static synchronized long getElementCount(List<DomainModelType> domainModelTypeList, boolean isDeduplication) {
        // Builds the full element list and returns its size, so the count follows the same merge
        // and deduplication rules as the list.
        List<ElementType> element = getElement(domainModelTypeList, isDeduplication);
        return element.size();
    }


    /**
     * 根据领域元数据模型和元素Id获取元素类型实例
     *
     * @param domainModelType 领域元数据模型
     * @param elementId       元素Id
     * @return 返回元素类型实例
     */
    public static ElementType getElement(DomainModelType domainModelType, String elementId) {
        // The result is never null. A null id, a model without an id, or no matching element all
        // give a fresh, empty ElementType, so a miss shows only as that empty instance.
        ElementType elementType = new ElementType();
        if (elementId == null) {
            return elementType;
        }
        List<ElementType> element = getElement(domainModelType);
        if (element == null) {
            return new ElementType();//返回空实例
        }
        for (ElementType type : element) {
            if (elementId.equals(type.getId())) {//比较元素的Id是否相等
                elementType = type;// 相等则返回元素实例，不等返回空实例
                break;
            }
        }
        return elementType;
    }
}
