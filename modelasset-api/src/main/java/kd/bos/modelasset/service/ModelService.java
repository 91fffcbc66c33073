/*
 * Counts of model items; the operator, validator and operator-service counts each have an overall
 * form and a form narrowed to one app id.
 */
package kd.bos.modelasset.service;

/**
 * 针对 model 相关的查询
 */
public interface ModelService {

    long getModelCount();

    long getElementCount();

    long getPropertyCount();

    long getOperatorCount(String appId);

    long getOperatorCount();

    long getValidatorCount(String appId);

    long getValidatorCount();

    long getOperatorServiceCount(String appId);

    long getOperatorServiceCount();

    long getRuleCount();

}
