package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.enums.AssetGroup;
import kd.bos.modelasset.dao.enums.AssetType;
import kd.bos.modelasset.service.context.AssetSyncContext;

class DevportalSyncServiceImplTest {

    private final DevportalSyncServiceImpl service = new DevportalSyncServiceImpl();

    private static AssetSyncContext context(String appId) {
        return new AssetSyncContext("isv_a", "c1", appId, Set.of());
    }

    @Test
    void countsTheFormsOfAnAppAndItsExtensionApps() {
        List<Statistics> rows = service.exceute(context("app_fi"));
        Map<AssetType, Long> counts = new HashMap<>();
        for (Statistics row : rows) {
            assertEquals(AssetGroup.App.getValue(), row.getAssetGroup());
            assertEquals("app_fi", row.getBizAppId());
            counts.put(AssetType.valueOf(row.getAssetType()), row.getCount());
        }
        assertEquals(9, rows.size());
        assertEquals(Map.of(AssetType.Entity, 1L, AssetType.Page, 2L, AssetType.Layout, 2L, AssetType.Report, 1L,
                AssetType.Parameter, 1L, AssetType.Mobile, 1L, AssetType.Pc, 5L, AssetType.Print, 2L,
                AssetType.Workflow, 2L), counts);
    }

    @Test
    void aBlankAppOrAnAppWithoutFormsGivesNoRows() {
        assertTrue(service.exceute(context(" ")).isEmpty());
        assertTrue(service.exceute(context("app_crm")).isEmpty());
    }
}
