package kd.bos.modelasset.service;

import java.util.List;
import java.util.Map;

/**
 * 针对模板的查询
 */
public interface TemplateService {

    /**
     * Template counts filter by isv, cloud and app together.
     */
    long getEntityTempCount(String isv, String cloudId, String appId);

    List<Map<String, Object>> getSysEntityTempList();

    List<Map<String, Object>> getBizEntityTempList(String isv, String cloudId, String appId);

    long getWorkflowTempCount(String isv, String cloudId, String appId);

    long getWorkflowNodeTempCount(String isv, String cloudId, String appId);

    /**
     * The system print count takes no filter; the business one takes only appId.
     */
    long getSysPrintTempCount();

    long getBizPrintTempCount(String appId);

}
