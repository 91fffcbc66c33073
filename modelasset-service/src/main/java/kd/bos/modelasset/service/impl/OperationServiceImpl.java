/*
 * Counts the operations, validators and plugins of an app's entities. EntityDao supplies entity
 * rows, and each row's "fnumber" is used to read runtime operation metadata from
 * EntityMetadataCache. The sizes of each operation's "validators" and "plugins" lists are then
 * summed. Failures are logged and swallowed: a failed query gives all zeros, and a failed entity
 * is skipped while the others are still counted.
 */
package kd.bos.modelasset.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.modelasset.dao.repository.EntityDao;
import kd.bos.modelasset.service.OperationService;

/**
 * @description: 外部服务 对外提供按业务应用统计的数据
 */
public class OperationServiceImpl implements OperationService {

    private EntityDao entityDao = new EntityDao();
    private static Log logger = LogFactory.getLog(OperationServiceImpl.class);

    /**
     * 应用内操作、校验、插件统计
     */
    public Map<String, Long> getCountByAppId(String isv, String cloudId, String appId) {
        List<Map<String, Object>> entitList = null;
        try {
            // If the query throws, the error is logged and entitList stays null, so the overload
            // returns zero counts instead of an exception.
            entitList = entityDao.getEntityListByAppId(isv, cloudId, appId);
        } catch (Exception e) {
            logger.error("获取应用操作、校验、服务统计异常", e);
        }
        return getCountByAppId(entitList);
    }

    /**
     * 应用内操作、校验、插件统计
     */
    public Map<String, Long> getCountByAppId(List<Map<String, Object>> entitList) {
        long operationCount = 0L;
        long validatorCount = 0L;
        long pluginCount = 0L;
        Map<String, Long> countMap = new HashMap<>(3);
        // A null or empty list skips the loop, but the result still gets all three keys, each set
        // to 0.
        if (entitList != null && !entitList.isEmpty()) {
            for (Map<String, Object> map : entitList) {
                String number = map.get("fnumber").toString();
                try {
                    List<Map<String, Object>> operations = EntityMetadataCache.getDataEntityOperate(number);
                    if (operations != null) {
                        // Each operation counts once. For example, 3 operations where two carry 2
                        // validators each add 3 to operation and 4 to validator.
                        operationCount += operations.size();
                        for (Map<String, Object> op : operations) {
                            @SuppressWarnings("unchecked")
                            ArrayList<Map<String, Object>> validators = (ArrayList<Map<String, Object>>) op.get("validators");
                            @SuppressWarnings("unchecked")
                            ArrayList<Map<String, Object>> plugins = (ArrayList<Map<String, Object>>) op.get("plugins");
                            if (validators != null) {
                                validatorCount += validators.size();
                            }
                            if (plugins != null) {
                                pluginCount += plugins.size();
                            }
                        }
                    }
                } catch (Exception e) {
                    // The per-entity catch keeps one failing form from stopping the rest. Counts
                    // already added for that entity before the failure are kept.
                    logger.error(String.format("OperationServiceImpl：获取编码为：%s的表单运行时元数据 失败", number), e);

                }

            }

        }
        countMap.put("operation", operationCount);
        countMap.put("validator", validatorCount);
        countMap.put("plugin", pluginCount);
        return countMap;
    }


}
