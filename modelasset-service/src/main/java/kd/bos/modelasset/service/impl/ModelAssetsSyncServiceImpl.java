/*
 * Gathers per-application asset statistics and saves them in batches as a scheduled task. execute
 * takes a distributed lock so only one run proceeds at a time, loads the app list, splits the
 * non-extension apps into slices, and hands each slice to a Worker on a shared four-thread pool.
 * Each Worker builds a list of Statistics records per app through the private get methods, which
 * read from the template, model, plugin-and-rule, operation and developer-portal services, and
 * puts that list into a shared concurrent map keyed by app id. Counts that do not depend on the
 * app are fetched once and cached in statisticsCountData. After all workers count down the latch,
 * or the wait times out, execute saves each app's list through StatisticsDao and advances progress
 * one last time.
 */
package kd.bos.modelasset.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dlock.DLock;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.enums.AssetGroup;
import kd.bos.modelasset.dao.enums.AssetType;
import kd.bos.modelasset.dao.repository.StatisticsDao;
import kd.bos.modelasset.domainmodel.ModelType;
import kd.bos.modelasset.service.AppService;
import kd.bos.modelasset.service.ModelAssetsSyncService;
import kd.bos.modelasset.service.ModelService;
import kd.bos.modelasset.service.OperationService;
import kd.bos.modelasset.service.PluginAndRuleService;
import kd.bos.modelasset.service.TemplateService;
import kd.bos.modelasset.service.context.AssetSyncContext;
import kd.bos.modelasset.service.context.AssetSyncState;
import kd.bos.schedule.executor.AbstractTask;
import kd.bos.servicehelper.ISVServiceHelper;
import kd.bos.threads.ThreadPools;

/**
 * 同步模型资产指标抓取服务
 */
public class ModelAssetsSyncServiceImpl extends AbstractTask implements ModelAssetsSyncService {

    private static Log log = LogFactory.getLog(ModelAssetsSyncServiceImpl.class);
    /**
     * Apps whose "type" entry equals this value are treated as extension apps; every other type
     * value marks an origin app.
     */
    private static String EXT_TYPE = "2";
    /**
     * Static pool with four threads, shared by every instance and every run; a run can submit more
     * slices than there are threads.
     */
    private static ExecutorService es = ThreadPools.newExecutorService("ModelAssetsSyncServiceImpl-Thread", 4);
    /**
     * Cache of counts that are the same for every app, keyed by names such as "Meta-Element";
     * workers fill it with get followed by putIfAbsent, and nothing removes entries, so a cached
     * count stays for the lifetime of this instance, across runs.
     */
    ConcurrentHashMap<String, Long> statisticsCountData = new ConcurrentHashMap<>(16);
    /**
     * Service instances are created once per task instance and shared by all of its workers;
     * devportalSync supplies the developer-portal records in Worker.run.
     */
    ModelAssetsSyncService devportalSync = new DevportalSyncServiceImpl();
    TemplateService templateService = new TemplateServiceImpl();
    OperationService operationService = new OperationServiceImpl();
    PluginAndRuleService pluginAndRuleService = new PluginAndRuleServiceImpl();
    ModelService modelService = new ModelServiceImpl();
    AppService appService = new AppServiceImpl();

    /**
     * 按每组个数拆分列表
     *
     * @param datas  待拆分的列表
     * @param span   每组个数
     */
    private List<List<Map<String, String>>> spliceArrays(List<Map<String, String>> datas, int span) {
        // A null list or a span below one yields an empty result, which execute treats as nothing
        // to do.
        if (datas == null || span < 1) {
            return new ArrayList<>();
        }
        int firstDim = datas.size();
        // Number of slices, rounded up: 10 items with span 3 give 10/3 + 1 = 4 slices, while 9
        // items with span 3 give exactly 3.
        int secondDim = firstDim % span == 0 ? firstDim / span : (firstDim / span + 1);
        List<List<Map<String, String>>> rows = new ArrayList<>(10);
        for (int i = 0; i < secondDim; i++) {
            // Each slice covers span*i up to span*(i+1), and the last slice ends at the list size;
            // with 10 items and span 3 the slices are 0-3, 3-6, 6-9 and 9-10. subList returns
            // views backed by datas, so datas must not be structurally changed while workers read
            // the slices.
            List<Map<String, String>> cols = datas.subList(i * span, i == secondDim - 1 ? firstDim : span * (i + 1));
            rows.add(cols);
        }
        return rows;
    }

    /**
     * 获取非扩展的应用
     *
     * @param appList  应用列表
     */
    private List<Map<String, String>> getOriginAppList(List<Map<String, String>> appList) {
        // Keeps apps whose type is not EXT_TYPE; every app map needs a non-null "type" entry,
        // since equals is called on it.
        return appList.stream().filter(x -> !x.get("type").equals(EXT_TYPE)).collect(Collectors.toList());
    }

    /**
     * 获取扩展应用的Map
     *
     * @param appList  源应用列表
     * @param originAppList 非扩展应用列表
     */
    private Map<String, List<Map<String, String>>> getExtAppMap(List<Map<String, String>> appList, List<Map<String, String>> originAppList) {
        Map<String, List<Map<String, String>>> extAppMap = new HashMap<>(16);
        // Every origin app gets an entry, with an empty list when it has no extensions; an
        // extension app whose masterId matches no origin app appears in no list. The scan visits
        // all apps once per origin app.
        for (Map<String, String> originApp : originAppList) {
            String appId = originApp.get("id");
            List<Map<String, String>> extAppList = new ArrayList<>();
            for (Map<String, String> app : appList) {
                String type = app.get("type");
                String masterId = app.get("masterId");
                // Because of short-circuit evaluation, masterId is only dereferenced for extension
                // apps, so those entries need a non-null masterId.
                if (type.equals(EXT_TYPE) && masterId.equals(appId)) {
                    extAppList.add(app);
                }
            }
            extAppMap.put(appId, extAppList);
        }
        return extAppMap;
    }

    /**
     * 执行任务
     */
    @Override
    public void execute(RequestContext rc, Map<String, Object> params) throws KDException {
        // try-with-resources releases the lock when the block exits, including on the early
        // returns below.
        try (DLock lock = DLock.create("modelassets_index_sync")) {
            // 默认单实例
            if (!lock.tryLock(0L)) {
                log.info(String.format("ModelAssetsSyncServiceImpl - %s:\u6a21\u578b\u8d44\u4ea7\u6570\u636e\u6b63\u5728\u5237\u65b0\u540c\u6b65\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", taskId));
                return;
            }
            log.info(String.format("ModelAssetsSyncServiceImpl - %s:\u6a21\u578b\u8d44\u4ea7\u540c\u6b65\u5f00\u59cb\u6267\u884c", taskId));
            // 记录开始时间
            long start = System.currentTimeMillis();
            // 获取ISV
            String isv = ISVServiceHelper.getISVInfo().getId();
            // 获取所有应用列表
            List<Map<String, String>> appList = appService.getAppList(true);
            // 获取非扩展应用列表
            List<Map<String, String>> originAppList = getOriginAppList(appList);
            // 获取扩展应用Map
            Map<String, List<Map<String, String>>> extAppMap = getExtAppMap(appList, originAppList);
            // With no origin apps, nothing is saved and only the completion message with the
            // elapsed time is logged.
            if (originAppList != null && !originAppList.isEmpty()) {
                // 初始化任务状态数据
                AssetSyncState state = new AssetSyncState();
                int appSize = originAppList.size();
                /*
                 * total是任务状态总条数：
                 *   size + 1
                 * size是遍历应用个数,1是统计任务
                 */
                state.setTaskId(taskId);
                // Each worker advances progress once per app it finishes, and execute advances it
                // once more after saving, so a complete run reaches appSize + 1.
                state.setTotal(appSize + 1);
                // 存储统计数据
                ConcurrentHashMap<String, List<Statistics>> statisticsData = new ConcurrentHashMap<>(originAppList.size());
                // Slice size is a quarter of the app count, and at least one. Example: 10 apps
                // give batch 2 and 5 slices; 3 apps give batch 1 and 3 slices. The slice count can
                // therefore be greater than the pool's four threads.
                int batch = Math.max(originAppList.size() / 4, 1);
                List<List<Map<String, String>>> splitAppList = spliceArrays(originAppList, batch);
                // Cannot be true once originAppList is non-empty, because spliceArrays then
                // returns at least one slice; returning here would skip the final progress step
                // and the completion log.
                if (splitAppList.isEmpty()) {
                    return;
                }
                // One count per slice; each Worker counts down in its finally block, so the latch
                // opens even when a worker fails.
                CountDownLatch countDownLatch = new CountDownLatch(splitAppList.size());
                for (List<Map<String, String>> splitApp : splitAppList) {
                    // The caller's RequestContext is captured on this thread and reinstalled on
                    // the pool thread by Worker.run.
                    es.execute(new Worker(RequestContext.get(), countDownLatch, isv, splitApp, extAppMap, statisticsData, state));
                }
                // 每个任务都结束了, 此 await 才结束
                try {
                    // Waits at most 60 minutes. On timeout or interruption, execution carries on
                    // and saves the apps that have finished, while unfinished workers may still
                    // write to statisticsData afterwards.
                    boolean success = countDownLatch.await(60L, TimeUnit.MINUTES);
                    if (!success) {
                        log.info(String.format("ModelAssetsSyncServiceImpl - %s:\u6a21\u578b\u8d44\u4ea7\u540c\u6b65\u4efb\u52a1\u8d85\u65f6", taskId));
                    }
                } catch (InterruptedException e) {
                    log.error(String.format("ModelAssetsSyncServiceImpl - %s:\u6a21\u578b\u8d44\u4ea7\u6267\u884c\u540c\u6b65\u4efb\u52a1\u5f02\u5e38", taskId), e);
                }
                // 批量存储统计数据
                for (Map.Entry<String, List<Statistics>> data : statisticsData.entrySet()) {
                    // Saves one batch per app id; apps that a worker never reached have no entry
                    // and are not saved.
                    StatisticsDao.batchSave(data.getKey(), data.getValue());
                }
                // Final progress step, which accounts for the +1 in total.
                state.setProgress();
            }
            long end = System.currentTimeMillis();
            // Elapsed wall time in milliseconds, logged with taskId.
            long cost = end - start;
            log.info(String.format("ModelAssetsSyncServiceImpl - %s:\u6a21\u578b\u8d44\u4ea7\u540c\u6b65\u5b8c\u6210\uff0c\u8017\u65f6\uff1a%s", taskId, cost));
        } catch (Exception e) {
            // Exceptions from the lock, the app lookup or the saving end up here; a new
            // AssetSyncState is created and reset, and the error is logged with taskId.
            AssetSyncState state = new AssetSyncState();
            state.reset();
            log.error(String.format("ModelAssetsSyncServiceImpl - %s:\u6a21\u578b\u8d44\u4ea7\u540c\u6b65\u4efb\u52a1\u89e6\u53d1\u5931\u8d25\u3002", taskId), e);
        }
    }

    /**
     * 多线程抓取数据
     */
    class Worker implements Runnable {
        /**
         * Each Worker handles one slice of origin apps. All workers share extAppMap, state and
         * statisticsData handed over by execute, and write their results only into statisticsData.
         */
        private final RequestContext rc;
        private final CountDownLatch countDown;
        private final String isv;
        private final List<Map<String, String>> appList;
        private final Map<String, List<Map<String, String>>> extAppMap;
        private final ConcurrentHashMap<String, List<Statistics>> statisticsData;
        private final AssetSyncState state;

        /**
         * Stores references only; appList is a subList view of execute's origin app list.
         */
        Worker(final RequestContext rc, final CountDownLatch countDown, final String isv, final List<Map<String, String>> appList,
               final Map<String, List<Map<String, String>>> extAppMap, final ConcurrentHashMap<String, List<Statistics>> statisticsData,
               AssetSyncState state) {
            this.countDown = countDown;
            this.isv = isv;
            this.appList = appList;
            this.extAppMap = extAppMap;
            this.statisticsData = statisticsData;
            this.rc = rc;
            this.state = state;
        }

        /**
         * Returns the ids of the extension apps recorded for masterId, or an empty set when there
         * are none, so AssetSyncContext never receives null.
         */
        private Set<String> getExtIds(String masterId) {
            List<Map<String, String>> list = extAppMap.get(masterId);
            if (list == null || list.isEmpty()) {
                return new HashSet<>();
            }
            return list.stream().map(x -> x.get("id")).collect(Collectors.toSet());
        }

        @Override
        public void run() {
            try {
                // Installs a copy of the submitting thread's context on this pool thread before
                // any service is called.
                RequestContext.copyAndSet(rc);
                // Apps are processed in slice order. An exception on one app ends the loop, so the
                // rest of the slice gets no statistics, and the error is logged with the state's
                // taskId.
                for (Map<String, String> app : appList) {
                    String appId = app.get("id");
                    String cloudId = app.get("cloudId");
                    // 获取扩展应用ID集合
                    Set<String> extAppIds = getExtIds(appId);
                    // 构造上下文
                    AssetSyncContext context = new AssetSyncContext(isv, cloudId, appId, extAppIds);
                    // 存储指标数据
                    List<Statistics> statisticsList = new ArrayList<>();
                    // 元模型模型类型
                    statisticsList.add(getModelStatistics(context));
                    // 元模型元素
                    statisticsList.add(getElementStatistics(context));
                    // 应用元素和规则
                    statisticsList.addAll(getAppElementAndRuleStatistics(context));
                    // 体系属性
                    statisticsList.add(getPropertyStatistics(context));
                    // 体系操作
                    statisticsList.add(getOperatorStatistics(context));
                    // 体系校验
                    statisticsList.add(getValidatorStatistics(context));
                    // 体系操作服务
                    statisticsList.add(getOperatorServiceStatistics(context));
                    // 体系业务规则
                    statisticsList.add(getRuleCount(context));
                    // 开发者门户相关指标
                    statisticsList.addAll(devportalSync.exceute(context));
                    // 业务单据模板
                    statisticsList.addAll(getBizEntityTempStatistics(context));
                    // 系统表单模板
                    statisticsList.add(getSysEntityTempStatistics(context));
                    // 业务流程模板
                    statisticsList.add(getWorkflowTempStatistics(context));
                    // 流程节点模板
                    statisticsList.add(getWorkflowNodeTempStatistics(context));
                    // 系统打印模板
                    statisticsList.add(getSysPrintTempStatistics(context));
                    // 业务打印模板
                    statisticsList.add(getBizPrintTempStatistics(context));
                    // 插件和规则
                    statisticsList.addAll(getPluginAndRuleStatistics(context));
                    // 操作和服务
                    statisticsList.addAll(getOperationStatistics(context));
                    // Keyed by app id; if two apps share an id, the later put replaces the earlier
                    // list.
                    statisticsData.put(appId, statisticsList);
                    // 更新任务进度
                    state.setProgress();
                    // Reports the shared progress after every app, not only when the slice is
                    // done.
                    feedbackProgress(state.getProgress());
                }
            } catch (Exception ex) {
                log.error(String.format("ModelAssetsSyncServiceImpl - %s:\u6267\u884c\u540c\u6b65\u4efb\u52a1\u5f02\u5e38", state.getTaskId()), ex);
            } finally {
                // Runs on both success and failure, so a failing worker does not hold up execute's
                // await.
                countDown.countDown();
            }
        }
    }

    /**
     * 获取单据模板数量
     */
    private List<Statistics> getBizEntityTempStatistics(AssetSyncContext context) {
        // Returns two records built from the same template list: Common counts every template
        // returned, and App counts only those whose appId matches this app. Example: 5 templates,
        // 2 of them with this appId, give Common 5 and App 2.
        List<Statistics> list = new ArrayList<>(2);
        // 公有/全局/共用单据模板
        List<Map<String, Object>> bizCommonTempList = templateService.getBizEntityTempList(context.getIsv(), context.getCloudId(), context.getAppId());
        // 公有单据模板
        Statistics commonStatistics = new Statistics();
        commonStatistics.setIsv(context.getIsv());
        commonStatistics.setBizAppId(context.getAppId());
        commonStatistics.setAssetGroup(AssetGroup.Common.getValue());
        commonStatistics.setAssetType(AssetType.BizModelTemp.getValue());
        commonStatistics.setCount(bizCommonTempList.size());
        list.add(commonStatistics);
        // 私有单据模板
        long appBizTempCount = bizCommonTempList.stream().filter(x -> x.get("appId").equals(context.getAppId())).count();
        Statistics statistics = new Statistics();
        statistics.setIsv(context.getIsv());
        statistics.setBizAppId(context.getAppId());
        statistics.setAssetGroup(AssetGroup.App.getValue());
        statistics.setAssetType(AssetType.BizModelTemp.getValue());
        statistics.setCount(appBizTempCount);
        list.add(statistics);
        return list;
    }

    /**
     * 系统表单模板数量
     */
    private Statistics getSysEntityTempStatistics(AssetSyncContext context) {
        // This count does not depend on the app, so it is fetched once and cached under
        // Common-SysModelTemp. Two workers may both miss and fetch; putIfAbsent keeps the first
        // value, while each worker uses the value it fetched.
        Long sysTempCount = statisticsCountData.get("Common-SysModelTemp");
        if (sysTempCount == null) {
            List<Map<String, Object>> sysTempList = templateService.getSysEntityTempList();
            sysTempCount = Long.valueOf(sysTempList.size());
            statisticsCountData.putIfAbsent("Common-SysModelTemp", sysTempCount);
        }
        Statistics statistics = new Statistics();
        statistics.setIsv(context.getIsv());
        statistics.setBizAppId(context.getAppId());
        statistics.setAssetGroup(AssetGroup.Common.getValue());
        statistics.setAssetType(AssetType.SysModelTemp.getValue());
        statistics.setCount(sysTempCount);
        return statistics;
    }

    /**
     * 业务流程模板数量
     */
    private Statistics getWorkflowTempStatistics(AssetSyncContext context) {
        // Fetched again for each app and stored under the Common group with this app's id.
        long count = templateService.getWorkflowTempCount(context.getIsv(), context.getCloudId(), context.getAppId());
        Statistics statistics = new Statistics();
        statistics.setIsv(context.getIsv());
        statistics.setBizAppId(context.getAppId());
        statistics.setAssetGroup(AssetGroup.Common.getValue());
        statistics.setAssetType(AssetType.WorkflowTemp.getValue());
        statistics.setCount(count);
        return statistics;
    }

    /**
     * 获取流程节点模板数量
     */
    private Statistics getWorkflowNodeTempStatistics(AssetSyncContext context) {
        // Cached under a single key, so the count fetched with the first app's isv, cloud and app
        // ids is reused for every later app handled by this instance.
        Long count = statisticsCountData.get("Common-WorkflowNodeTemp");
        if (count == null) {
            count = templateService.getWorkflowNodeTempCount(context.getIsv(), context.getCloudId(), context.getAppId());
            statisticsCountData.putIfAbsent("Common-WorkflowNodeTemp", count);
        }
        Statistics statistics = new Statistics();
        statistics.setIsv(context.getIsv());
        statistics.setBizAppId(context.getAppId());
        statistics.setAssetGroup(AssetGroup.Common.getValue());
        statistics.setAssetType(AssetType.WorkflowNodeTemp.getValue());
        statistics.setCount(count);
        return statistics;
    }

    /**
     * 系统打印模板数量
     */
    private Statistics getSysPrintTempStatistics(AssetSyncContext context) {
        // Cached under Common-PrintTemp, in the same way as the other counts that do not depend on
        // the app.
        Long count = statisticsCountData.get("Common-PrintTemp");
        if (count == null) {
            count = templateService.getSysPrintTempCount();
            statisticsCountData.putIfAbsent("Common-PrintTemp", count);
        }
        Statistics statistics = new Statistics();
        statistics.setIsv(context.getIsv());
        statistics.setBizAppId(context.getAppId());
        statistics.setAssetGroup(AssetGroup.Common.getValue());
        statistics.setAssetType(AssetType.PrintTemp.getValue());
        statistics.setCount(count);
        return statistics;
    }

    /**
     * 获取业务打印模板数量
     */
    private Statistics getBizPrintTempStatistics(AssetSyncContext context) {
        // Uses the same PrintTemp asset type as the system count and is told apart by the App
        // group; it is fetched by app id only.
        long count = templateService.getBizPrintTempCount(context.getAppId());
        Statistics statistics = new Statistics();
        statistics.setIsv(context.getIsv());
        statistics.setBizAppId(context.getAppId());
        statistics.setAssetGroup(AssetGroup.App.getValue());
        statistics.setAssetType(AssetType.PrintTemp.getValue());
        statistics.setCount(count);
        return statistics;
    }

    /**
     * 插件和实体规则数量
     */
    private List<Statistics> getPluginAndRuleStatistics(AssetSyncContext context) {
        // The returned map must hold "plugin" and "ruleEntity" entries, because intValue is called
        // on each of them.
        Map<String, Integer> map = pluginAndRuleService.getCountByAppId(context.getIsv(), context.getCloudId(), context.getAppId());
        List<Statistics> list = new ArrayList<>(2);
        // 体系插件数量
        Statistics plugin = new Statistics();
        plugin.setIsv(context.getIsv());
        plugin.setBizAppId(context.getAppId());
        plugin.setAssetGroup(AssetGroup.App.getValue());
        plugin.setAssetType(AssetType.Plugin.getValue());
        plugin.setCount(map.get("plugin").intValue());
        list.add(plugin);
        // 体系规则数量
        Statistics rule = new Statistics();
        rule.setIsv(context.getIsv());
        rule.setBizAppId(context.getAppId());
        rule.setAssetGroup(AssetGroup.App.getValue());
        rule.setAssetType(AssetType.RuleEntity.getValue());
        rule.setCount(map.get("ruleEntity").intValue());
        list.add(rule);
        return list;
    }

    /**
     * 体系操作和操作服务数量
     */
    private List<Statistics> getOperationStatistics(AssetSyncContext context) {
        // Builds two App-group records counted by app id, Operator then Service. They share asset
        // types with the Meta-group records from getOperatorStatistics and
        // getOperatorServiceStatistics and are told apart by group.
        List<Statistics> list = new ArrayList<>(2);
        // 体系操作数量
        long operatorCount = modelService.getOperatorCount(context.getAppId());
        Statistics operatorStatistics = new Statistics();
        operatorStatistics.setAssetGroup(AssetGroup.App.getValue());
        operatorStatistics.setAssetType(AssetType.Operator.getValue());
        operatorStatistics.setBizAppId(context.getAppId());
        operatorStatistics.setCount(operatorCount);
        list.add(operatorStatistics);
        // 操作服务数量
        long operatorServiceCount = modelService.getOperatorServiceCount(context.getAppId());
        Statistics serviceStatistics = new Statistics();
        serviceStatistics.setAssetGroup(AssetGroup.App.getValue());
        serviceStatistics.setAssetType(AssetType.Service.getValue());
        serviceStatistics.setBizAppId(context.getAppId());
        serviceStatistics.setCount(operatorServiceCount);
        list.add(serviceStatistics);
        return list;
    }

    /**
     * 获取元模型类型数量
     */
    private Statistics getModelStatistics(AssetSyncContext context) {
        // The model type count comes from ModelType rather than from a service, and it is cached
        // under Meta-ModelType after the first call.
        Long modelTypeCount = statisticsCountData.get("Meta-ModelType");
        if (modelTypeCount == null) {
            modelTypeCount = ModelType.getModelTypeCount();
            statisticsCountData.putIfAbsent("Meta-ModelType", modelTypeCount);
        }
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(AssetGroup.Meta.getValue());
        statistics.setAssetType(AssetType.ModelType.getValue());
        statistics.setCount(modelTypeCount);
        statistics.setBizAppId(context.getAppId());
        return statistics;
    }

    /**
     * 获取元模型元素数量
     */
    private Statistics getElementStatistics(AssetSyncContext context) {
        // The Meta-group counts from here on are global: the first worker that misses the cache
        // fetches from modelService, and every later app reuses the value.
        Long elementCount = statisticsCountData.get("Meta-Element");
        if (elementCount == null) {
            elementCount = modelService.getElementCount();
            statisticsCountData.putIfAbsent("Meta-Element", elementCount);
        }
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(AssetGroup.Meta.getValue());
        statistics.setAssetType(AssetType.Element.getValue());
        statistics.setCount(elementCount);
        statistics.setBizAppId(context.getAppId());
        return statistics;
    }

    /**
     * 获取应用元素和规则数量
     */
    private List<Statistics> getAppElementAndRuleStatistics(AssetSyncContext context) {
        // Adds two App-group records, Element then Rule, for this app; Worker.run places them
        // right after the two Meta records.
        List<Statistics> list = new ArrayList<>(2);
        // 应用元素，暂时未实现
        Statistics elementStatistics = new Statistics();
        elementStatistics.setAssetGroup(AssetGroup.App.getValue());
        elementStatistics.setAssetType(AssetType.Element.getValue());
        elementStatistics.setCount(0L);
        elementStatistics.setBizAppId(context.getAppId());
        list.add(elementStatistics);
        // 应用规则，暂未实现
        Statistics ruleStatistics = new Statistics();
        ruleStatistics.setAssetGroup(AssetGroup.App.getValue());
        ruleStatistics.setAssetType(AssetType.Rule.getValue());
        ruleStatistics.setCount(0L);
        ruleStatistics.setBizAppId(context.getAppId());
        list.add(ruleStatistics);
        return list;
    }

    /**
     * 获取元模型属性数量
     */
    private Statistics getPropertyStatistics(AssetSyncContext context) {
        // Cached under Meta-Property, using the same get-then-putIfAbsent pattern.
        Long propertyCount = statisticsCountData.get("Meta-Property");
        if (propertyCount == null) {
            propertyCount = modelService.getPropertyCount();
            statisticsCountData.putIfAbsent("Meta-Property", propertyCount);
        }
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(AssetGroup.Meta.getValue());
        statistics.setAssetType(AssetType.Property.getValue());
        statistics.setCount(propertyCount);
        statistics.setBizAppId(context.getAppId());
        return statistics;
    }

    /**
     * 体系操作
     */
    private Statistics getOperatorStatistics(AssetSyncContext context) {
        // Global operator count cached under Meta-Operator; getOperationStatistics counts
        // operators per app separately.
        Long operateCount = statisticsCountData.get("Meta-Operator");
        if (operateCount == null) {
            operateCount = modelService.getOperatorCount();
            statisticsCountData.putIfAbsent("Meta-Operator", operateCount);
        }
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(AssetGroup.Meta.getValue());
        statistics.setAssetType(AssetType.Operator.getValue());
        statistics.setCount(operateCount);
        statistics.setBizAppId(context.getAppId());
        return statistics;
    }

    /**
     * 体系校验
     */
    private Statistics getValidatorStatistics(AssetSyncContext context) {
        // Global validator count, cached under Meta-Validator after the first fetch.
        Long validationCount = statisticsCountData.get("Meta-Validator");
        if (validationCount == null) {
            validationCount = modelService.getValidatorCount();
            statisticsCountData.putIfAbsent("Meta-Validator", validationCount);
        }
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(AssetGroup.Meta.getValue());
        statistics.setAssetType(AssetType.Validator.getValue());
        statistics.setCount(validationCount);
        statistics.setBizAppId(context.getAppId());
        return statistics;
    }

    /**
     * 操作服务
     */
    private Statistics getOperatorServiceStatistics(AssetSyncContext context) {
        // Global operation service count, cached under Meta-Service; the per-app count comes from
        // getOperationStatistics.
        Long operatorServiceCount = statisticsCountData.get("Meta-Service");
        if (operatorServiceCount == null) {
            operatorServiceCount = modelService.getOperatorServiceCount();
            statisticsCountData.putIfAbsent("Meta-Service", operatorServiceCount);
        }
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(AssetGroup.Meta.getValue());
        statistics.setAssetType(AssetType.Service.getValue());
        statistics.setCount(operatorServiceCount);
        statistics.setBizAppId(context.getAppId());
        return statistics;
    }

    /**
     * 体系规则
     */
    private Statistics getRuleCount(AssetSyncContext context) {
        // Global rule count, cached under Meta-Rule; it shares the Rule asset type with the
        // App-group rule record and is told apart by group.
        Long ruleCount = statisticsCountData.get("Meta-Rule");
        if (ruleCount == null) {
            ruleCount = modelService.getRuleCount();
            statisticsCountData.putIfAbsent("Meta-Rule", ruleCount);
        }
        Statistics statistics = new Statistics();
        statistics.setAssetGroup(AssetGroup.Meta.getValue());
        statistics.setAssetType(AssetType.Rule.getValue());
        statistics.setCount(ruleCount);
        statistics.setBizAppId(context.getAppId());
        return statistics;
    }
}
