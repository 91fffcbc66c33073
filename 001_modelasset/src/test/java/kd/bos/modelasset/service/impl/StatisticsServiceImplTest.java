package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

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
}
