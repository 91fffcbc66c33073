/*
 * Lists and counts the operation business rule types from OpBizRuleTypeLoader, either all of them
 * or those that apply to one business application. The per-application path maps the application
 * id to its number through ModelUtil. It then checks that number against each rule type's
 * comma-separated application numbers with isBelongApp.
 */
package kd.bos.modelasset.domainmodel;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.operate.bizrule.OpBizRuleType;
import kd.bos.entity.operate.bizrule.OpBizRuleTypeLoader;
import kd.bos.entity.operate.bizrule.OpBizRuleTypes;
import kd.bos.modelasset.dao.util.ModelUtil;

/**
 *
 * 领域数据模型体系 操作符服务
 */
public class OperatorService {

    /**
     * 描述：获取业务应用中的操作符服务数量
     *
     * @param bizAppId 业务应用Id
     * @return 返回操作符服务数量
     */
    public static synchronized long getOperatorServiceCount(String bizAppId) {
        return getOpBizRuleTypesByAppNumber(bizAppId).size();
    }

    /**
     * 描述：获取全局中操作符服务数量
     *
     * @return 返回操作符服务数量
     */
    public static synchronized long getOperatorServiceCount() {
        return getOpBizRuleTypes().size();
    }


    /**
     * 描述：获取操作符服务组件
     *
     * @return 返回操作符服务组件
     */
    public static List<OpBizRuleType> getOpBizRuleTypes() {
        // Loaded on every call, so both count methods return the size of a freshly built list.
        OpBizRuleTypes opBizRuleTypes = OpBizRuleTypeLoader.load();
        return opBizRuleTypes.getRuleTypes();
    }

    /**
     * 描述：以业务应用的范围内的服务组件
     * 逻辑说明：遍历所有的服务组件，把拥有该业务应用的服务进行过滤
     *
     * @param bizAppId 业务应用Id
     * @return 返回以业务应用为Id的服务集合
     */
    public static List<OpBizRuleType> getOpBizRuleTypesByAppNumber(String bizAppId) {
        // 获取所有的操作服务
        List<OpBizRuleType> opBizRuleTypes = getOpBizRuleTypes();
        String appNumber = ModelUtil.getAppNumberById(bizAppId);//获取应用编码
        List<OpBizRuleType> opBizRuleTypeList = new ArrayList<>(10);
        for (OpBizRuleType opBizRuleType : opBizRuleTypes) {
            // Ranges 1 and 2 both fall through to the same number check; range 0 and any other
            // value keep the rule type unconditionally.
            int appliedRange = opBizRuleType.getAppliedRange();
            boolean isBelong = true;
            switch (appliedRange) {
                //0全局范围内适用
                //1指定业务应用适用
                case 1:
                    //2指定应用范围适用
                case 2: {
                    String appliedAppNumbers = opBizRuleType.getAppliedAppNumbers();
                    isBelong = isBelongApp(appNumber, appliedAppNumbers);
                    break;
                }
                default:
            }
            if (isBelong) {
                opBizRuleTypeList.add(opBizRuleType);
            }
        }
        return opBizRuleTypeList;
    }

    /**
     * 判断是否属于该业务应用
     *
     * @param appNumber         应用编码
     * @param appliedAppNumbers 该服务组件拥有的业务应用集合
     * @return boolean
     */
    public static boolean isBelongApp(String appNumber, String appliedAppNumbers) {
        // Splits the list on commas after trimming only its two ends, then compares each entry
        // ignoring case. For example, "FI,HR" with appNumber "hr" returns true at the second
        // entry. An empty list string yields a single empty entry.
        String[] numbers = appliedAppNumbers.trim().split(",");
        for (String number : numbers) {
            if (number.equalsIgnoreCase(appNumber))
                return true;
        }
        return false;
    }


}
