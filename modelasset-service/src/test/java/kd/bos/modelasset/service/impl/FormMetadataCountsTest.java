package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class FormMetadataCountsTest {

    @Test
    void sumsOperationsValidatorsAndPluginsOfAnAppAndItsExtensionApps() {
        assertEquals(Map.of("operation", 3L, "validator", 3L, "plugin", 3L),
                new OperationServiceImpl().getCountByAppId("isv_a", "c1", "app_fi"));
        assertEquals(Map.of("operation", 0L, "validator", 0L, "plugin", 0L),
                new OperationServiceImpl().getCountByAppId("isv_a", "c2", "app_crm"));
    }

    @Test
    void countsDistinctPluginsAndSumsRulesSkippingAFormWhoseMetadataFails() {
        // fi_bill: plugins A, C (form), D (list), A, B (operations), rules 2 + 1; fi_report: list
        // plugin A, rules 4; fi_ext_bill's form config is broken, so its operation plugin E is not
        // counted.
        assertEquals(Map.of("plugin", 4, "ruleEntity", 7),
                new PluginAndRuleServiceImpl().getCountByAppId("isv_a", "c1", "app_fi"));
    }
}
