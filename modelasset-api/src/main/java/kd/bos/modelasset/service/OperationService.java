/*
 * String-keyed Long counts, taken either by isv, cloud and app filter or from an entity list.
 */
package kd.bos.modelasset.service;

import java.util.List;
import java.util.Map;

public interface OperationService {

    Map<String, Long> getCountByAppId(String isv, String cloudId, String appId);

    Map<String, Long> getCountByAppId(List<Map<String, Object>> entityList);

}
