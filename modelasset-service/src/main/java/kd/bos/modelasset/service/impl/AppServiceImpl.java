/*
 * Answers application queries by handing each one to a single BizAppDao, filtered by ISV, cloud id
 * or master app id, and picks a default app from a result list. The query methods add no logic of
 * their own, so their results, including any null or empty list, come straight from the DAO.
 */
package kd.bos.modelasset.service.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.modelasset.dao.repository.BizAppDao;
import kd.bos.modelasset.service.AppService;

public class AppServiceImpl implements AppService {
    private static Log logger = LogFactory.getLog(AppServiceImpl.class);
    BizAppDao bizAppDao = new BizAppDao();

    /**
     * 获取应用列表
     *
     * @param includeExt
     * @return
     */
    @Override
    public List<Map<String, String>> getAppList(boolean includeExt) {
        // Passing a null ISV to the ISV query is how the full list is requested here.
        return bizAppDao.getAppByIsv(null, includeExt);
    }

    /**
     * 根据ISV查询应用信息
     *
     * @param isv
     * @param includeExt
     * @return
     */
    public List<Map<String, String>> getAppByIsv(String isv, boolean includeExt) {
        return bizAppDao.getAppByIsv(isv, includeExt);
    }

    /**
     * 根据启动点查询应用列表
     *
     * @param cloudId
     * @return
     */
    public List<Map<String, String>> getAppByCloudId(String cloudId, boolean includeExt) {
        return bizAppDao.getAppByCloudId(cloudId, includeExt);
    }

    /**
     * 根据APPID查询应用及其精简版
     *
     * @param appId
     * @return
     */
    public List<Map<String, String>> getAppByMasterId(String appId) {
        return bizAppDao.getAppByMasterId(appId);
    }

    /**
     * 根据appid查询应用id
     *
     * @param appId
     * @return
     */
    public Set<String> getAppIdByMasterId(String appId) {
        return bizAppDao.getAppIdByMasterId(appId);
    }

    public String getDefaultAppId(List<Map<String, String>> appList) {
        // Returns null when there is no list, the list is empty, or its first entry is null.
        if (appList == null || appList.isEmpty()) {
            return null;
        }

        // The default is the "id" value of the first entry, so it depends on the order the DAO
        // returns.
        Map<String, String> map = appList.get(0);
        if (map != null) {
            return map.get("id");
        }
        return null;
    }

}
