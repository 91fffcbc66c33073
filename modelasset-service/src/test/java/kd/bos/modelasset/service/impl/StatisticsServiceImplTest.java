package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.enums.AssetGroup;
import kd.bos.modelasset.dao.enums.AssetType;
import kd.bos.modelasset.dao.repository.StatisticsDao;

class StatisticsServiceImplTest {

    private final StatisticsServiceImpl service = new StatisticsServiceImpl();

    @Test
    void groupsAnAppsCountsByAssetGroupAndType() {
        Map<String, Object> result = service.getStatisticsList("stat_app");
        assertEquals(Map.of("Entity", 5L, "Page", 7L), result.get("App"));
        assertEquals(Map.of("ModelType", 9L), result.get("Meta"));
        assertEquals(Timestamp.valueOf("2026-01-02 03:04:05"), result.get("lastUpdateTime"));
        assertEquals(Set.of("lastUpdateTime"), service.getStatisticsList("no_rows").keySet());
    }

    private static Statistics row(AssetGroup group, AssetType type, long count) {
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(group.getValue());
        statistics.setAssetType(type.getValue());
        statistics.setCount(count);
        return statistics;
    }

    @Test
    void batchSaveReplacesAllRowsOfTheApp() {
        StatisticsDao.batchSave("save_app", List.of(row(AssetGroup.App, AssetType.Entity, 1), row(AssetGroup.Meta, AssetType.Rule, 2)));
        StatisticsDao.batchSave("save_app", List.of(row(AssetGroup.Common, AssetType.PrintTemp, 3)));
        List<Statistics> rows = new StatisticsDao().getList("save_app");
        assertEquals(1, rows.size());
        assertEquals("isv_test", rows.get(0).getIsv());
        assertEquals(42L, rows.get(0).getCreatorId());
        assertEquals(Map.of("PrintTemp", 3L), service.getStatisticsList("save_app").get("Common"));
        assertEquals(2, service.getStatisticsList("save_app").size());
    }
}
