/*
 * Looks up an application's number from its business application id.
 */
package kd.bos.modelasset.dao.util;

import kd.bos.servicehelper.devportal.BizAppServiceHelp;

public class ModelUtil {

    public static String getAppNumberById(String bizAppId) {
        return BizAppServiceHelp.getAppNumByAppId(bizAppId);
    }
}
