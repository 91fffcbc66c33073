/*
 * Template queries: entity templates come back as lists of maps, workflow and workflow-node
 * templates are counted by isv, cloud and app, and print templates are counted either system-wide
 * or for one app.
 */
package kd.bos.modelasset.service;

import java.util.List;
import java.util.Map;

/**
 * 针对模板的查询
 */
public interface TemplateService {

    /**
     * The template count filters by isv, app and model type together.
     */
    long getEntityTempCount(String isv, String appId, String modelType);

    List<Map<String, Object>> getSysEntityTempList();

    List<Map<String, Object>> getBizEntityTempList(String isv, String cloudId, String appId);

    long getWorkflowTempCount(String isv, String cloudId, String appId);

    long getWorkflowNodeTempCount(String isv, String cloudId, String appId);

    long getSysPrintTempCount();

    long getBizPrintTempCount(String appId);

}
