package example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.alibaba.fastjson.JSONArray;

import kd.bos.context.RequestContext;
import kd.bos.modelasset.service.AppService;
import kd.bos.modelasset.service.CloudService;
import kd.bos.modelasset.service.StatisticsService;
import kd.bos.modelasset.service.context.AssetSyncState;
import kd.bos.modelasset.service.impl.AppServiceImpl;
import kd.bos.modelasset.service.impl.CloudServiceImpl;
import kd.bos.modelasset.service.impl.ModelAssetsSyncServiceImpl;
import kd.bos.modelasset.service.impl.StatisticsServiceImpl;

/**
 * The start, doing the host's part and no more: runs the sync task as the scheduler does, then
 * prints what the portal page shows (apps, clouds, each origin app's statistics, the run's state).
 */
public class Main {

    public static void main(String[] args) {
        // The sync runs before any read below, so the lists and statistics printed afterwards see
        // whatever it has written.
        new ModelAssetsSyncServiceImpl().execute(RequestContext.get(), new HashMap<>());

        AppService appService = new AppServiceImpl();
        List<Map<String, String>> apps = appService.getAppList(true);
        System.out.println("apps:");
        for (Map<String, String> app : apps) {
            // Copying into a TreeMap prints each app's keys in sorted order, so the output is
            // stable from run to run.
            System.out.println("  " + new TreeMap<>(app));
        }

        CloudService cloudService = new CloudServiceImpl();
        JSONArray clouds = cloudService.getCloudList();
        System.out.println("clouds: " + clouds.toJSONString());
        System.out.println("default cloud: " + cloudService.getDefaultCloudId(clouds));

        StatisticsService statisticsService = new StatisticsServiceImpl();
        for (Map<String, String> app : apps) {
            // Calling equals on the literal means an app with a null type is treated as not "2"
            // and still gets its statistics printed.
            if (!"2".equals(app.get("type"))) {
                System.out.println("statistics of " + app.get("number") + ":");
                // A group's value may be a map or a plain value, and only maps are re-sorted by
                // key.
                statisticsService.getStatisticsList(app.get("id")).forEach((group, counts) -> System.out.println(
                        "  " + group + ": " + (counts instanceof Map ? new TreeMap<>((Map<?, ?>) counts) : counts)));
            }
        }

        // This is a new instance, and nothing from the run above is passed to it.
        AssetSyncState state = new AssetSyncState();
        System.out.println("progress: " + state.getProgress() + "%, remaining time: " + state.getRemainderTime() + " ms");
    }
}
