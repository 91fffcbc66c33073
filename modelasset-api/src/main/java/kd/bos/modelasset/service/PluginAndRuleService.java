/*
 * The same two count lookups as OperationService, but with Integer values instead of Long.
 */
package kd.bos.modelasset.service;

import java.util.List;
import java.util.Map;

/**
 * 针对插件和规则的查询
 */
public interface PluginAndRuleService {

    Map<String, Integer> getCountByAppId(String isv, String cloudId, String appId);

    Map<String, Integer> getCountByAppId(List<Map<String, Object>> entityList);

}
