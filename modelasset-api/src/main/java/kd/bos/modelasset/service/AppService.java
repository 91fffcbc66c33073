package kd.bos.modelasset.service;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * App lookups return each app as a string-keyed map; the all flag widens the result set.
 */
public interface AppService {

    List<Map<String, String>> getAppList(boolean all);

    List<Map<String, String>> getAppByIsv(String isv, boolean all);

    List<Map<String, String>> getAppByCloudId(String cloudId, boolean all);

    List<Map<String, String>> getAppByMasterId(String masterId);

    Set<String> getAppIdByMasterId(String masterId);

    /**
     * Picks one id from a list produced by the lookups above.
     */
    String getDefaultAppId(List<Map<String, String>> appList);

}
