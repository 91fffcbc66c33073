package kd.bos.logging;

import java.util.logging.Logger;

/** Stand-in for the host platform (not part of modelasset): makes a Log for a class. */
public class LogFactory {

    public static Log getLog(Class<?> type) {
        return new Log(Logger.getLogger(type.getName()));
    }
}
