package kd.bos.modelasset.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;

class CloudServiceImplTest {

    @Test
    void listsCloudsInSeqOrderAndTakesTheFirstAsDefault() {
        CloudServiceImpl service = new CloudServiceImpl();
        JSONArray clouds = service.getCloudList();
        assertEquals(2, clouds.size());
        assertEquals("HR Cloud", clouds.getJSONObject(0).getString("name"));
        assertEquals("c2", service.getDefaultCloudId(clouds));
        assertNull(service.getDefaultCloudId(new JSONArray()));
    }
}
