package kd.bos.cache;

/** Stand-in for the host platform (not part of modelasset): how a distributed cache keeps its data available. */
public class DistributeCacheHAPolicy {

    private final boolean ha;
    private final boolean sync;

    public DistributeCacheHAPolicy(boolean ha, boolean sync) {
        this.ha = ha;
        this.sync = sync;
    }
}
