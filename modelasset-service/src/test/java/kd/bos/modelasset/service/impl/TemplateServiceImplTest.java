package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TemplateServiceImplTest {

    private final TemplateServiceImpl service = new TemplateServiceImpl();

    private static List<Object> numbers(List<Map<String, Object>> templates, String key) {
        return templates.stream().map(t -> t.get(key)).collect(Collectors.toList());
    }

    @Test
    void countsEntityTemplatesByIsvAppAndModelTypePrefix() {
        assertEquals(2, service.getEntityTempCount("isv_a", "app_fi", null));
        assertEquals(1, service.getEntityTempCount("isv_a", "app_fi", "Bill"));
        assertEquals(0, service.getEntityTempCount("isv_a", "app_hr", null));
        assertEquals(0, service.getEntityTempCount(" ", "app_fi", null));
    }

    @Test
    void listsSystemAndBusinessTemplates() {
        assertEquals(List.of("bos_tpl"), numbers(service.getSysEntityTempList(), "fnumber"));
        assertEquals(List.of("fi_bill", "fi_ext_bill", "fi_param"),
                numbers(service.getBizEntityTempList(null, "c1", null), "number"));
        assertEquals(List.of("bos_flextpl", "bos_tpl", "fi_bill", "fi_ext_bill", "fi_param"),
                numbers(service.getBizEntityTempList(null, "c1", "0a1f79d7000024ac"), "number"));
    }

    @Test
    void countsWorkflowNodeAndPrintTemplates() {
        assertEquals(3, service.getWorkflowNodeTempCount(null, null, null));
        assertEquals(2, service.getSysPrintTempCount());
        assertEquals(2, service.getBizPrintTempCount("app_fi"));
        assertEquals(1, service.getBizPrintTempCount("app_hr"));
    }
}
