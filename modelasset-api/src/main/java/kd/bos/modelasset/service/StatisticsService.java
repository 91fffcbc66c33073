/*
 * Gets a string-keyed map of asset statistics for one app id.
 */
package kd.bos.modelasset.service;

import java.util.Map;

public interface StatisticsService {

    /**
     * 根据条件获取资产统计列表
     * 
     */
    public Map<String, Object> getStatisticsList(String appId);

}
