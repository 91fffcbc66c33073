package kd.bos.form;

import java.util.List;

import kd.bos.entity.plugin.Plugin;

/** Stand-in for the host platform (not part of modelasset): a form's (or its list's) runtime configuration. */
public class FormConfig {

    private final int ruleCount;
    private final List<Plugin> plugins;

    FormConfig(int ruleCount, List<Plugin> plugins) {
        this.ruleCount = ruleCount;
        this.plugins = plugins;
    }

    public int getRuleCount() {
        return ruleCount;
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }
}
