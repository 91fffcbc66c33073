package kd.bos.exception;

/** Stand-in for the host platform (not part of modelasset): a business exception. */
public class KDBizException extends KDException {

    private static final long serialVersionUID = 1L;

    public KDBizException(String message) {
        super(message);
    }
}
