package kd.bos.exception;

/** Stand-in for the host platform (not part of modelasset): an error code carried by KDException. */
public class ErrorCode {

    private final String code;

    public ErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
