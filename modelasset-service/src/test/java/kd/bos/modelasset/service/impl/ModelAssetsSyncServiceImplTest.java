package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dlock.DLock;
import kd.bos.modelasset.dao.repository.StatisticsDao;
import kd.bos.modelasset.service.context.AssetSyncState;

class ModelAssetsSyncServiceImplTest {

    private final StatisticsServiceImpl statistics = new StatisticsServiceImpl();

    /** The task as the scheduler runs it; the subclass only reads the task's id. */
    static class Task extends ModelAssetsSyncServiceImpl {
        String id() {
            return taskId;
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Long> group(String appId, String group) {
        return (Map<String, Long>) statistics.getStatisticsList(appId).get(group);
    }

    @Test
    void storesMetaCommonAndAppCountsForEveryOriginApp() {
        new Task().execute(RequestContext.get(), new HashMap<>());
        for (String appId : List.of("app_fi", "app_hr", "0a1f79d7000024ac", "app_crm")) {
            assertEquals(Set.of("Meta", "Common", "App", "lastUpdateTime"), statistics.getStatisticsList(appId).keySet(), appId);
        }
        assertEquals(Set.of("lastUpdateTime"), statistics.getStatisticsList("app_fi_ext").keySet());
        Map<String, Long> app = group("app_fi", "App");
        assertEquals(2L, app.get("PrintTemp"));
        assertEquals(1L, app.get("Entity"));
        assertEquals(4L, app.get("Plugin"));
        assertEquals(2L, app.get("BizModelTemp"));
        assertEquals(5L, group("app_fi", "Meta").get("ModelType"));
        assertEquals(Map.of("PrintTemp", 2L, "SysModelTemp", 1L, "WorkflowNodeTemp", 3L, "WorkflowTemp", 0L,
                "BizModelTemp", 3L), group("app_fi", "Common"));
        assertEquals(1L, group("app_hr", "App").get("PrintTemp"));
    }

    @Test
    void aRunWhileTheLockIsHeldStoresNothing() {
        StatisticsDao.delete("app_hr");
        try (DLock lock = DLock.create("modelassets_index_sync")) {
            assertTrue(lock.tryLock(0L));
            new Task().execute(RequestContext.get(), new HashMap<>());
        }
        assertTrue(new StatisticsDao().getList("app_hr").isEmpty());
    }

    @Test
    void aRunEndsAtFullProgressUnderItsTaskIdAndResetClearsIt() {
        AssetSyncState state = new AssetSyncState();
        state.reset();
        Task task = new Task();
        task.execute(RequestContext.get(), new HashMap<>());
        assertEquals(100, state.getProgress());
        assertEquals(0L, state.getRemainderTime());
        assertEquals(task.id(), state.getTaskId());
        state.reset();
        assertNull(state.getTaskId());
        assertEquals(0, state.getProgress());
    }

    @Test
    void progressAndRemainingTimePartWay() {
        AssetSyncState state = new AssetSyncState();
        state.reset();
        state.setTotal(4);
        state.setProgress();
        assertEquals(25, state.getProgress());
        assertEquals(9000L, state.getRemainderTime());
        state.reset();
        state.setTotal(0);
        state.setProgress();
        assertEquals(100, state.getProgress());
        state.setProgress();
        assertEquals(99, state.getProgress());
        assertEquals(0L, state.getRemainderTime());
        state.reset();
    }
}
