package kd.bos.dataentity.entity;

/** Stand-in for the host platform (not part of modelasset): a text in the current locale. */
public class LocaleString {

    private final String value;

    public LocaleString(String value) {
        this.value = value;
    }

    public String getLocaleValue() {
        return value;
    }
}
