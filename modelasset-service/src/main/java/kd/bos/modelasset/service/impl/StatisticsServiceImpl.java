/*
 * Builds a nested map of stored asset counts for an app from StatisticsDao rows. The outer key is
 * the asset group name and the inner map goes from asset type name to count. A "lastUpdateTime"
 * entry holds a Date alongside the group maps, so callers tell the value kinds apart by key.
 */
package kd.bos.modelasset.service.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.enums.AssetGroup;
import kd.bos.modelasset.dao.enums.AssetType;
import kd.bos.modelasset.dao.repository.StatisticsDao;
import kd.bos.modelasset.service.StatisticsService;

/**
 * @description: 资产数量统计
 */
public class StatisticsServiceImpl implements StatisticsService {
    StatisticsDao statisticsDao = new StatisticsDao();

    public Map<String, Object> getStatisticsList(String bizappId) {
        Map<String, Object> groupMap = new HashMap<>(16);
        List<Statistics> statistics = statisticsDao.getList(bizappId);
        // The current time is the fallback when the list is null or empty.
        Date lastUpdateTime = new Date();
        if (statistics != null) {
            int i = 0;
            for (Statistics stat : statistics) {
                // Only the first row's modify time is used, so the result depends on the order the
                // DAO returns.
                if (i == 0) {
                    lastUpdateTime = stat.getModifyTime();
                }
                // valueOf throws for a stored name that matches no enum constant, and nothing here
                // catches it.
                AssetType assetType = AssetType.valueOf(stat.getAssetType());
                AssetGroup assetGroup = AssetGroup.valueOf(stat.getAssetGroup());
                long count = stat.getCount();

                Map<String, Long> map = (Map<String, Long>) groupMap.get(assetGroup.name());
                if (map == null) {
                    map = new HashMap<>(16);
                }
                // A repeated group and type pair overwrites the earlier count, so the last row
                // wins.
                map.put(assetType.name(), count);
                groupMap.put(assetGroup.name(), map);
                i++;
            }

        }
        groupMap.put("lastUpdateTime", lastUpdateTime);
        return groupMap;

    }
}
