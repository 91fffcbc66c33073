package kd.bos.exception;

/** Stand-in for the host platform (not part of modelasset): the platform's error codes. */
public class BosErrorCode {

    public static final ErrorCode sQL = new ErrorCode("bos.sql");
}
