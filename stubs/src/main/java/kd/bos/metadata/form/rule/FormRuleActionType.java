package kd.bos.metadata.form.rule;

/** Stand-in for the host platform (not part of modelasset): a form rule action type; its meta type is formmeta (a form
 * rule) or entitymeta (a business rule). */
public class FormRuleActionType {

    private String id;
    private String metaType;

    public String getMetaType() {
        return metaType;
    }
}
