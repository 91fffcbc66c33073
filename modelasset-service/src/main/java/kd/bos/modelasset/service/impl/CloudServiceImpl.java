/*
 * Passes cloud (start point) lookups to DevportalUtil; the JSON array from getCloudList can be
 * handed to getDefaultCloudId to choose a default.
 */
package kd.bos.modelasset.service.impl;

import com.alibaba.fastjson.JSONArray;

import kd.bos.devportal.util.DevportalUtil;
import kd.bos.modelasset.service.CloudService;

public class CloudServiceImpl implements CloudService {

    /**
     * 获取启动点列表
     *
     * @return
     */
    public JSONArray getCloudList() {
        return DevportalUtil.getCloudsInfo();
    }

    /**
     * 获取默认启动点ID
     *
     * @param arr
     * @return
     */
    public String getDefaultCloudId(JSONArray arr) {
        return DevportalUtil.getDefalutCloudId(arr);
    }

}
