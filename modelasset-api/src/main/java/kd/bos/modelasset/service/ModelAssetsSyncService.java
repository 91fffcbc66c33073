/*
 * Sync hook with no-op defaults; unless overridden, the context variant returns an empty list of
 * Statistics rows.
 */
package kd.bos.modelasset.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.service.context.AssetSyncContext;

public interface ModelAssetsSyncService {

    default void exceute() {

    }

    default List<Statistics> exceute(AssetSyncContext context) {
        return new ArrayList<>(1);
    }

}
