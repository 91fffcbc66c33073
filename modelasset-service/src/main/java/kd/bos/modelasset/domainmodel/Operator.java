/*
 * Lists the operation types known to OperationTypeLoader and counts them, either all of them or
 * those usable in one business application. The per-application variant loads the full list and
 * turns the application id into its number through ModelUtil. It keeps each operation whose
 * applied range allows that number.
 */
package kd.bos.modelasset.domainmodel;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.operate.OperationType;
import kd.bos.entity.operate.OperationTypes;
import kd.bos.metadata.entity.operation.OperationTypeLoader;
import kd.bos.modelasset.dao.util.ModelUtil;

/**
 * 领域数据模型体系 操作符
 */
public class Operator {


    /**
     * 描述：获取操作类型
     *
     * @return 返回操作集合
     */
    public static List<OperationType> getOperation() {
        // The full set is loaded on every call; nothing is cached here.
        OperationTypes operationTypes = OperationTypeLoader.loadAll();//获取操作模型集合

        return operationTypes.getOpTypes();
    }

    /**
     * 描述：查询某个业务应用中的操作
     *
     * @param bizAppId 业务应用Id
     * @return 返回以业务应用Id为条件的集合
     */
    public static List<OperationType> getOperation(String bizAppId) {
        // 获取所有的操作类型
        List<OperationType> operation = getOperation();
        String number = ModelUtil.getAppNumberById(bizAppId);//获取应用编码
        List<OperationType> operationNew = new ArrayList<>(10);
        // 以业务应用ID为条件进行过滤
        for (OperationType operationType : operation) {
            boolean isBelong = true;
            // Only range 1 restricts the operation; range 0 and any other value keep it.
            int appliedRange = operationType.getAppliedRange();
            switch (appliedRange) {
                //0全局范围内适用
                //1指定业务应用适用
                case 1: {
                    List<String> appNumbers = operationType.getAppNumbers();
                    // The application number must match an entry in the operation's number list
                    // exactly, case included; for example, number "fi" is kept only if appNumbers
                    // contains "fi".
                    if (!appNumbers.contains(number))
                        isBelong = false;//不属于该业务应用
                    break;
                }
                default:
            }
            if (isBelong) {
                operationNew.add(operationType);
            }
        }

        return operationNew;
    }

    /**
     * 描述：获取操作符数量
     *
     * @param bizAppId 业务应用Id
     * @return 返回业务应用中操作符的数量
     */
    public static synchronized long getOperateCount(String bizAppId) {
        // The count uses the same filter as the list.
        List<OperationType> operation = getOperation(bizAppId);

        return operation.size();
    }

    /**
     * 描述：获取操作符的数量
     *
     * @return 返回所有业务应用中操作符的数量
     */
    public static synchronized long getOperateCount() {
        return getOperation().size();
    }


}
