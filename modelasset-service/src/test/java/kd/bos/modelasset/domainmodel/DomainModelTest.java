package kd.bos.modelasset.domainmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.metadata.domainmodel.DomainModelType;
import kd.bos.metadata.domainmodel.ElementType;
import kd.bos.metadata.domainmodel.define.DomainModelTypeFactory;
import kd.bos.metadata.entity.validation.ValidationType;
import kd.bos.metadata.entity.validation.ValidationTypeLoader;

class DomainModelTest {

    @Test
    void queriesElementsPropertiesRulesAndProductModels() {
        List<ElementType> elements = Element.getElement("BillFormModel");
        assertEquals(List.of("Entity", "Field"), elements.stream().map(ElementType::getId).collect(Collectors.toList()));
        DomainModelType bill = DomainModelTypeFactory.getDomainModelType("BillFormModel", true);
        ElementType field = Element.getElement(bill, "Field");
        assertEquals("Field", field.getId());
        assertNull(Element.getElement(bill, "Tree").getId());
        assertEquals("name", PropertyType.getProperty(field, "name").getPropertyName());
        assertNull(PropertyType.getProperty(field, "caption").getPropertyName());
        assertEquals(2, Rule.getInterfaceRules().size());
        assertEquals(1, Rule.getBusinessRules().size());
        assertEquals(List.of("HRFormModel", "SSCFormModel"),
                ModelType.getExtDomainModel().stream().map(DomainModelType::getId).collect(Collectors.toList()));
    }

    @Test
    void operatorsOfRangeOneNeedTheAppNumberExactly() {
        // save (global), fi_post (fi), audit (range 2); hr_hire lists "FI", not "fi"
        assertEquals(3, Operator.getOperateCount("app_fi"));
        // an unknown app keeps only the operations not bound to apps
        assertEquals(2, Operator.getOperateCount("no_such_app"));
    }

    @Test
    void operatorServicesMatchAppNumbersIgnoringCaseButNotSpaces() {
        assertTrue(OperatorService.isBelongApp("fi", "hr,FI"));
        assertFalse(OperatorService.isBelongApp("fi", "hr, fi"));
        assertFalse(OperatorService.isBelongApp(null, "fi"));
        // writeback (0), hr_notify ("hr, fi"), archive (range 5 is global); not fi_voucher
        assertEquals(3, OperatorService.getOperatorServiceCount("app_hr"));
    }

    @Test
    void validatorsBelongByRangeAndExactAppNumber() {
        List<ValidationType> types = ValidationTypeLoader.load().getTypes();
        ValidationType global = types.get(0);
        ValidationType fiOrHr = types.get(1);
        ValidationType hrOnly = types.get(2);
        ValidationType noNumbers = types.get(3);
        ValidationType otherRange = types.get(4);
        assertTrue(Validator.isBelongApp(global, null));
        assertTrue(Validator.isBelongApp(fiOrHr, "hr"));
        assertFalse(Validator.isBelongApp(fiOrHr, "FI"));
        assertFalse(Validator.isBelongApp(hrOnly, "fi"));
        assertTrue(Validator.isBelongApp(noNumbers, "fi"));
        assertFalse(Validator.isBelongApp(otherRange, "fi"));
    }
}
