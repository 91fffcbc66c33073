package kd.bos.servicehelper;

/** Stand-in for the host platform (not part of modelasset): the ISV of this installation, from the setting isv. */
public class ISVServiceHelper {

    public static ISVInfo getISVInfo() {
        return new ISVInfo(System.getProperty("isv"));
    }
}
