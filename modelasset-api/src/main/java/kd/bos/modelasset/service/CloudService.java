/*
 * Returns clouds as a JSON array and picks a default id from one.
 */
package kd.bos.modelasset.service;

import com.alibaba.fastjson.JSONArray;

public interface CloudService {

    JSONArray getCloudList();

    String getDefaultCloudId(JSONArray cloudIdList);

}
