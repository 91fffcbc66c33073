/*
 * Forwards template counts and template lists unchanged to TemplateDao. One method, the workflow
 * template count, returns a fixed 0 without querying, and the workflow node count leaves isv out
 * of its DAO call.
 */
package kd.bos.modelasset.service.impl;

import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.modelasset.dao.repository.TemplateDao;
import kd.bos.modelasset.service.TemplateService;

/**
 * @description: 模板数量统计
 */
public class TemplateServiceImpl implements TemplateService {
    private TemplateDao templateDao = new TemplateDao();
    private static Log logger = LogFactory.getLog(TemplateServiceImpl.class);

    /**
     * 业务对象统计
     */
    public long getEntityTempCount(String isv, String appId, String modelType) {
        // All three arguments are passed through in the same order, and the DAO result is returned
        // as is.
        return templateDao.getEntityTempCount(isv, appId, modelType);
    }


    @Override
    public List<Map<String, Object>> getSysEntityTempList() {
        return templateDao.getSysEntityTempList();

    }

    @Override
    public List<Map<String, Object>> getBizEntityTempList(String isv, String cloudId, String appId){
        return templateDao.getBizEntityTempList(isv, cloudId, appId);
    }

    @Override
    public long getWorkflowTempCount(String isv, String cloudId, String appId) {
        // Always returns 0; the arguments are ignored and no query is made.
        return 0;
    }

    /**
     * 流程节点模板统计
     */
    @Override
    public long getWorkflowNodeTempCount(String isv, String cloudId, String appId) {
        // isv is not forwarded, so only cloudId and appId narrow the DAO count.
        return templateDao.getWorkflowNodeTempCount(cloudId, appId);
    }

    /**
     * 系统打印模板统计
     */
    @Override
    public long getSysPrintTempCount() {

        // Takes no filter, so the count is not limited to any app.
        return templateDao.getSysPrintTempCount();
    }

    @Override
    public long getBizPrintTempCount(String appId) {
        // Only appId reaches the DAO; unlike the entity methods, there is no isv or cloudId
        // filter.
        return templateDao.getBizPrintTempCount(appId);
    }
}
