package kd.bos.util;

/** Stand-in for the host platform (not part of modelasset): string helpers. */
public class StringUtils {

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
