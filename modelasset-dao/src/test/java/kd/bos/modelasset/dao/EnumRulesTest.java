package kd.bos.modelasset.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDException;
import kd.bos.modelasset.dao.enums.AssetGroup;
import kd.bos.modelasset.dao.enums.AssetType;
import kd.bos.modelasset.dao.enums.DevportalModelTypes;
import kd.bos.modelasset.dao.enums.PageType;

class EnumRulesTest {

    private static final String ENTITY = PageType.EntityObject.getValue();
    private static final String PAGE = PageType.Page.getValue();
    private static final String MOBILE = PageType.Mobile.getValue();

    @Test
    void aCommonModelCountsAsEntityOnlyWhenItIsItsOwnEntity() {
        // A common model type counts as EntityObject when its form id equals the entity id, or
        // when the entity id is empty.
        assertTrue(DevportalModelTypes.isPageTypeMatch(ENTITY, "BillFormModel", "f1", "f1"));
        assertFalse(DevportalModelTypes.isPageTypeMatch(ENTITY, "BaseFormModel", "f1", "e2"));
        assertTrue(DevportalModelTypes.isPageTypeMatch(ENTITY, "LogBillFormModel", "f1", ""));
        // DynamicFormModel is not a common type, so equal ids do not make it an entity.
        assertFalse(DevportalModelTypes.isPageTypeMatch(ENTITY, "DynamicFormModel", "f1", "f1"));
    }

    @Test
    void pagesLeaveOutCommonModelsAndMobileTakesMobileModels() {
        // Page leaves common types out, and Mobile accepts only mobile model types.
        assertFalse(DevportalModelTypes.isPageTypeMatch(PAGE, "BillFormModel", "f1", "f1"));
        assertTrue(DevportalModelTypes.isPageTypeMatch(PAGE, "DynamicFormModel", "f1", ""));
        assertTrue(DevportalModelTypes.isPageTypeMatch(MOBILE, "MobileBillFormModel", "f1", ""));
        assertFalse(DevportalModelTypes.isPageTypeMatch(MOBILE, "BillFormModel", "f1", ""));
        // An unknown page type value such as "9" matches nothing.
        assertFalse(DevportalModelTypes.isPageTypeMatch("9", "BillFormModel", "f1", "f1"));
    }

    @Test
    void modelTypesOfAPageTypeWithAndWithoutCommonTypes() {
        List<String> withCommon = DevportalModelTypes.getModelTypesByType(PAGE);
        List<String> withoutCommon = DevportalModelTypes.getModelTypesByType(PAGE, false);
        assertTrue(withCommon.contains("BillFormModel"));
        assertFalse(withoutCommon.contains("BillFormModel"));
        // Leaving out common types removes exactly two entries from the Page list.
        assertEquals(withCommon.size() - 2, withoutCommon.size());
        assertEquals(List.of("ReportFormModel"), DevportalModelTypes.getModelTypesByType(PageType.Report.getValue(), false));
        assertTrue(DevportalModelTypes.getModelTypesByType(" ").isEmpty());
    }

    @Test
    void unknownEnumValuesThrow() {
        assertEquals(AssetType.RuleEntity, AssetType.valueOf(23L));
        assertEquals(AssetGroup.App, AssetGroup.valueOf(2L));
        // Values outside the enum throw KDException rather than returning null.
        assertThrows(KDException.class, () -> AssetType.valueOf(24L));
        assertThrows(KDException.class, () -> AssetGroup.valueOf(3L));
    }
}
