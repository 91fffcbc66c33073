package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AppServiceImplTest {

    private final AppServiceImpl service = new AppServiceImpl();

    private static List<String> ids(List<Map<String, String>> apps) {
        return apps.stream().map(app -> app.get("id")).collect(Collectors.toList());
    }

    @Test
    void listsAppsInSeqOrderWithAndWithoutExtensions() {
        List<Map<String, String>> all = service.getAppList(true);
        assertEquals(List.of("app_fi", "app_fi_ext", "app_hr", "0a1f79d7000024ac", "app_crm"), ids(all));
        assertEquals("FI", all.get(0).get("name"));
        assertEquals(List.of("app_fi", "app_hr", "0a1f79d7000024ac", "app_crm"), ids(service.getAppList(false)));
        assertEquals(List.of("app_fi_ext", "app_crm"), ids(service.getAppByIsv("isv_b", true)));
        assertEquals(List.of("app_crm"), ids(service.getAppByIsv("isv_b", false)));
        assertEquals(List.of("app_fi", "app_fi_ext"), ids(service.getAppByMasterId("app_fi")));
        assertEquals(Set.of("app_fi", "app_fi_ext"), service.getAppIdByMasterId("app_fi"));
        assertEquals("app_fi", service.getDefaultAppId(all));
        assertNull(service.getDefaultAppId(List.of()));
    }

    @Test
    void appsOfACloudTakeTheirRuntimeName() {
        List<Map<String, String>> apps = service.getAppByCloudId("c2", false);
        assertEquals(List.of("app_hr", "0a1f79d7000024ac", "app_crm"), ids(apps));
        assertEquals("HR Runtime", apps.get(0).get("name"));
        assertEquals("Base", apps.get(1).get("name"));
        assertEquals(List.of("app_fi", "app_fi_ext"), ids(service.getAppByCloudId("c1", true)));
        assertEquals(List.of("app_fi"), ids(service.getAppByCloudId("c1", false)));
    }
}
