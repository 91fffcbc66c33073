/*
 * Produces the statistics for one business app taken from the sync context, with the counting done
 * by a shared static DevportalDao. A blank app id is logged as a warning and gives an empty list
 * instead of a query.
 */
package kd.bos.modelasset.service.impl;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.repository.DevportalDao;
import kd.bos.modelasset.service.ModelAssetsSyncService;
import kd.bos.modelasset.service.context.AssetSyncContext;

public class DevportalSyncServiceImpl implements ModelAssetsSyncService {

    private static final Log log = LogFactory.getLog(DevportalSyncServiceImpl.class);
    private static DevportalDao devportalDao = new DevportalDao();

    /**
     * 执行统计
     *
     * @param context 数据上下文
     * @return List<Statistics>
     */
    @Override
    public List<Statistics> exceute(AssetSyncContext context) {
        String bizappId = context.getAppId();
        if (StringUtils.isBlank(bizappId)) {
            log.warn("bizappId is null ,exit...");
            // Returns an empty list, not null, so callers can iterate the result without a check.
            return new ArrayList<>(1);
        }
        return devportalDao.countByBizApp(bizappId);
    }

}
