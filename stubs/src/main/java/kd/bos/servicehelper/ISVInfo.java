package kd.bos.servicehelper;

/** Stand-in for the host platform (not part of modelasset): the ISV (independent software vendor) of this installation. */
public class ISVInfo {

    private final String id;

    ISVInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
