/*
 * Counts distinct plugin classes and the total rules across an app's entities. For each entity
 * number from EntityDao, it reads the form config and list form config from FormMetadataCache and
 * adds their rule counts and plugin class names. It then reads the operation metadata from
 * EntityMetadataCache and adds each operation plugin's className. Plugins share one set, so a
 * class used in several places counts once, while rules are summed.
 */
package kd.bos.modelasset.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.plugin.Plugin;
import kd.bos.form.FormConfig;
import kd.bos.form.FormMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.modelasset.dao.repository.EntityDao;
import kd.bos.modelasset.service.PluginAndRuleService;

/**
 * @description: 插件、规则统计服务
 */
public class PluginAndRuleServiceImpl implements PluginAndRuleService {
    private EntityDao entityDao = new EntityDao();

    private static Log logger = LogFactory.getLog(PluginAndRuleServiceImpl.class);

    @Override
    public Map<String, Integer> getCountByAppId(String isv, String cloudId, String appId) {
        // Not wrapped in a try, so a query failure reaches the caller rather than giving zero
        // counts.
        List<Map<String, Object>> entityList = entityDao.getEntityListByAppId(isv, cloudId, appId);
        return getCountByAppId(entityList);
    }

    public Map<String, Integer> getCountByAppId(List<Map<String, Object>> templateList) {
        Map<String, Integer> resultMap = new HashMap<>(2);
        // Deduplicates by class name. For example, one plugin class on a form, its list form and
        // an operation counts as 1.
        Set<String> plugins = new HashSet<>(16);
        // Summed over both configs. A form with 2 rules and a list form with 1 rule add 3.
        int ruleCount = 0;
        if (templateList != null && !templateList.isEmpty()) {
            for (Map<String, Object> map : templateList) {
                String number = map.get("fnumber").toString();
                try {
                    FormConfig formConfig = FormMetadataCache.getFormConfig(number);
                    if (formConfig != null) {
                        ruleCount += formConfig.getRuleCount();
                        List<Plugin> pluginList = formConfig.getPlugins();
                        // An exception from here on is caught below, which skips this entity's
                        // list form and operations but keeps what was already added.
                        pluginList.forEach(x -> plugins.add(x.getClassName()));
                    }
                    // The list form config is read independently, so each entity can contribute
                    // rules and plugins from both configs.
                    FormConfig listFormConfig = FormMetadataCache.getListFormConfig(number);
                    if (listFormConfig != null) {
                        ruleCount += listFormConfig.getRuleCount();
                        List<Plugin> listFormPlugins = listFormConfig.getPlugins();
                        listFormPlugins.forEach(x -> plugins.add(x.getClassName()));
                    }

                    List<Map<String, Object>> operations = EntityMetadataCache.getDataEntityOperate(number);
                    if (operations != null) {
                        for (Map<String, Object> op : operations) {
                            @SuppressWarnings("unchecked")
                            List<Map<String, Object>> operationPlugins = (ArrayList<Map<String, Object>>) op.get("plugins");
                            if (operationPlugins != null && !operationPlugins.isEmpty()) {
                                // Each operation plugin is a map whose "className" must be
                                // present; a missing value throws and is handled by the per-entity
                                // catch.
                                operationPlugins.forEach(x -> plugins.add(x.get("className").toString()));
                            }
                        }
                    }
                } catch (Exception e) {
                    logger.error(String.format("PluginAndRuleServiceImpl：获取编码为：%s的表单运行时元数据 失败", number), e);
                }


            }
        }
        // Both keys are always written, each 0 when the input is null or empty.
        resultMap.put("plugin", plugins.size());
        resultMap.put("ruleEntity", ruleCount);
        return resultMap;
    }
}
