package kd.bos.metadata.entity.validation;

/** Stand-in for the host platform (not part of modelasset): a validation type: 0 applies everywhere, 1 and 2 to the
 * comma-separated app numbers. */
public class ValidationType {

    private String id;
    private int appliedRange;
    private String appNumbers;

    public int getAppliedRange() {
        return appliedRange;
    }

    public String getAppNumbers() {
        return appNumbers;
    }
}
