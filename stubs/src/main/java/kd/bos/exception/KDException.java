package kd.bos.exception;

/** Stand-in for the host platform (not part of modelasset): the platform's unchecked exception. */
public class KDException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public KDException(String message) {
        super(message);
    }

    public KDException(Throwable cause, ErrorCode code, Object... args) {
        super(code.getCode() + (args.length > 0 ? ": " + args[0] : ""), cause);
    }
}
