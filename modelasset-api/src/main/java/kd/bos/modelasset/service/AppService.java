package kd.bos.modelasset.service;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * App lookups return each app as a string-keyed map; includeExt adds the extension apps.
 */
public interface AppService {

    List<Map<String, String>> getAppList(boolean includeExt);

    List<Map<String, String>> getAppByIsv(String isv, boolean includeExt);

    List<Map<String, String>> getAppByCloudId(String cloudId, boolean includeExt);

    List<Map<String, String>> getAppByMasterId(String masterId);

    Set<String> getAppIdByMasterId(String masterId);

    /**
     * Picks one id from a list produced by the lookups above.
     */
    String getDefaultAppId(List<Map<String, String>> appList);

}
