package kd.bos.entity.plugin;

/** Stand-in for the host platform (not part of modelasset): a plugin that a form, list or operation names. */
public class Plugin {

    private final String className;

    public Plugin(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
