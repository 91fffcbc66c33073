package kd.bos.entity.operate.bizrule;

/** Stand-in for the host platform (not part of modelasset): an operation service type: 0 applies everywhere, 1 and 2 to
 * the comma-separated app numbers. */
public class OpBizRuleType {

    private String id;
    private int appliedRange;
    private String appliedAppNumbers;

    public int getAppliedRange() {
        return appliedRange;
    }

    public String getAppliedAppNumbers() {
        return appliedAppNumbers;
    }
}
