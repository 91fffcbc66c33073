/*
 * Tracks the progress of one asset-statistics sync run in a distributed cache, so every instance
 * built with this class reads and writes the same fixed keys, each kept for one hour. A caller
 * sets the total and task id, calls setProgress once per finished item, and polls getProgress or
 * getRemainderTime; reset clears all three keys.
 */
package kd.bos.modelasset.service.context;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeCacheHAPolicy;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.utils.StringUtils;

/**
 * @Description 资产统计状态
 */
public class AssetSyncState {
	/**
	 * 缓存过期时间,单位秒
	 */
	private static final int CACHE_TIMEOUT = 60 * 60;

	private static final String TOTAL_COUNT = "model_asset_cache_total_count";
	private static final String ASSET_PROGRESS = "model_asset_cache_asset_progress";
	private static final String ASSET_TASKID = "model_asset_cache_asset_taskid";

	/**
	 * Assumed milliseconds spent per remaining item, used only to estimate remaining time.
	 */
	private static final long APP_COST = 3000;
	private DistributeSessionlessCache cache;
	/**
	 * Local copy of the total; 0 means not yet loaded, so getTotal reads the cache again.
	 */
	private int totalCount = 0;

	/**
	 * 
	 * 构造函数
	 */
	public AssetSyncState() {
		this.cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache(null,
				new DistributeCacheHAPolicy(true, true));
	}

	/**
	 * 设置同步资产状态，+1
	 */
	public void setProgress() {
		cache.inc(ASSET_PROGRESS, CACHE_TIMEOUT);
	}

	/**
	 * 获取应用日统计任务进度
	 * 
	 * @return int 进度值
	 */
	public int getProgress() {
		int progress = 0;
		String progressStr = (String) cache.get(ASSET_PROGRESS);
		if (StringUtils.isNotBlank(progressStr)) {
			progress = Integer.parseInt(progressStr);
		}
		// A missing or zero total becomes 1 to avoid division by zero; progress 150 of total 100
		// gives 150, which is then shown as 99.
		int total = getTotal() == 0 ? 1 : getTotal();
		int proVal = progress * 100 / total;
		if (proVal > 100)
			proVal = 99;
		return proVal;
	}

	/**
	 * 获取剩余时间，毫秒数
	 * 
	 * @return long 剩余时间
	 */
	public long getRemainderTime() {
		int progress = 0;
		String progressStr = (String) cache.get(ASSET_PROGRESS);
		if (StringUtils.isNotBlank(progressStr)) {
			progress = Integer.parseInt(progressStr);
		}

		// Items still to do, clamped at 0; total 10 and progress 4 give 6 items, returned as 6 *
		// 3000 = 18000 ms.
		int remainderCount = getTotal() - progress;
		if (remainderCount < 0) {
			remainderCount = 0;
		}
		return remainderCount * APP_COST;
	}

	public void setTotal(int total) {
		this.totalCount = total;
		cache.put(TOTAL_COUNT, String.valueOf(total), CACHE_TIMEOUT);
	}

	public int getTotal() {
		// Only a nonzero total is kept locally, so a missing cache entry keeps this re-reading on
		// each call.
		if (totalCount == 0) {
			String total = (String) cache.get(TOTAL_COUNT);
			if (StringUtils.isNotBlank(total)) {
				this.totalCount = Integer.parseInt(total);
			}
		}
		return totalCount;
	}

	public void setTaskId(String taskId) {
		cache.put(ASSET_TASKID, taskId, CACHE_TIMEOUT);
	}

	public String getTaskId() {
		return (String) cache.get(ASSET_TASKID);
	}

	/**
	 * 重置任务进度
	 */
	public void reset() {
		cache.remove(new String[] { ASSET_TASKID, TOTAL_COUNT, ASSET_PROGRESS });
	}
}
