package kd.bos.context;

/** Stand-in for the host platform (not part of modelasset): the context of the request that this thread serves. */
public class RequestContext {

    private static final ThreadLocal<RequestContext> CURRENT = new ThreadLocal<>();

    private long currUserId;

    /** This thread's context, made on first use with the user of the setting user.id. */
    public static RequestContext get() {
        RequestContext rc = CURRENT.get();
        if (rc == null) {
            rc = new RequestContext();
            rc.currUserId = Long.parseLong(System.getProperty("user.id", "0"));
            CURRENT.set(rc);
        }
        return rc;
    }

    /** Puts a copy of rc on this thread. */
    public static RequestContext copyAndSet(RequestContext rc) {
        RequestContext copy = new RequestContext();
        copy.currUserId = rc.currUserId;
        CURRENT.set(copy);
        return copy;
    }

    public long getCurrUserId() {
        return currUserId;
    }
}
