/*
 * Reports counts of model assets: domain model types, element types, properties, operators,
 * validators, operator services and rules. The two list fields are loaded once per instance at
 * construction. Element and property counts are derived from these lists. Every other count goes
 * straight to a static helper, and some of those helpers take an optional business app id to
 * narrow the count.
 */
package kd.bos.modelasset.service.impl;

import java.util.List;

import kd.bos.metadata.domainmodel.DomainModelType;
import kd.bos.metadata.domainmodel.ElementType;
import kd.bos.modelasset.domainmodel.Element;
import kd.bos.modelasset.domainmodel.ModelType;
import kd.bos.modelasset.domainmodel.Operator;
import kd.bos.modelasset.domainmodel.OperatorService;
import kd.bos.modelasset.domainmodel.PropertyType;
import kd.bos.modelasset.domainmodel.Rule;
import kd.bos.modelasset.domainmodel.Validator;
import kd.bos.modelasset.service.ModelService;

/**
 * @description: 模型数量
 */
public class ModelServiceImpl implements ModelService {

    /**
     * Loaded when the instance is created and reused by every later call; the element list below
     * is built from it.
     */
    protected List<DomainModelType> domainModelTypes = ModelType.getDomainModelTypes();
    /**
     * Depends on domainModelTypes, so this field must stay declared after it to see a loaded
     * value.
     */
    protected List<ElementType> elementTypes = Element.getElement(domainModelTypes, true);

    public List<DomainModelType> getDomainModelTypes() {
        return domainModelTypes;
    }

    public List<ElementType> getElementTypes() {
        return elementTypes;
    }

    public long getModelCount() {
        // Counted directly by ModelType rather than from the cached domainModelTypes list.
        return ModelType.getModelTypeCount();
    }

    @Override
    public long getElementCount() {
        // Returns 0 when the type list is null, so null is never passed on to the element counter.
        if (domainModelTypes == null) {
            return 0;
        }
        return Element.getElementCount(domainModelTypes, true);
    }

    @Override
    public long getPropertyCount() {
        // Same guard as for elements: a null element list gives 0 instead of calling the property
        // counter.
        if (elementTypes == null) {
            return 0;
        }

        return PropertyType.getPropertyCount(elementTypes, true);
    }

    @Override
    public long getOperatorCount(String bizAppId) {
        return Operator.getOperateCount(bizAppId);

    }

    @Override
    public long getOperatorCount() {
        return Operator.getOperateCount();
    }

    public long getValidatorCount(String bizAppId) {

        return Validator.getValidationCount(bizAppId);
    }

    @Override
    public long getValidatorCount() {
        return Validator.getValidationCount();
    }

    @Override
    public long getOperatorServiceCount(String bizAppId) {

        return OperatorService.getOperatorServiceCount(bizAppId);
    }

    @Override
    public long getOperatorServiceCount() {
        return OperatorService.getOperatorServiceCount();
    }

    @Override
    public long getRuleCount() {
        return Rule.getRuleCount();
    }

}
