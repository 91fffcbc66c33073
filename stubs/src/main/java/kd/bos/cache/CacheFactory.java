package kd.bos.cache;

/** Stand-in for the host platform (not part of modelasset): hands out the process's one shared cache. */
public class CacheFactory {

    private static final CacheFactory COMMON = new CacheFactory();
    private final DistributeSessionlessCache cache = new DistributeSessionlessCache();

    public static CacheFactory getCommonCacheFactory() {
        return COMMON;
    }

    public DistributeSessionlessCache getDistributeSessionlessCache(String region, DistributeCacheHAPolicy policy) {
        return cache;
    }
}
