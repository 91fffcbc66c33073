/*
 * Lists and counts validator types from ValidationTypeLoader, either all of them or those that
 * apply to one business application. The per-application path loads every type and maps the
 * application id to its number through ModelUtil. It keeps each type for which isBelongApp returns
 * true. Unlike the operator filters, an applied range other than 0, 1 or 2 excludes the type.
 */
package kd.bos.modelasset.domainmodel;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.metadata.entity.validation.ValidationType;
import kd.bos.metadata.entity.validation.ValidationTypeLoader;
import kd.bos.metadata.entity.validation.ValidationTypes;
import kd.bos.modelasset.dao.util.ModelUtil;

/**
 * 领域数据模型体系 验证器
 */
public class Validator {

    /**
     * 获取属于指定业务应用的验证器类型
     *
     * @param bizAppId 业务应用Id
     * @return 返回属于该业务应用的验证器类型
     */
    public static List<ValidationType> getValidationType(String bizAppId) {

        // Loaded on each call; nothing is cached.
        ValidationTypes validationTypes = ValidationTypeLoader.load();//获取所有的验证器类型
        String appNumber = ModelUtil.getAppNumberById(bizAppId);//获取应用编码
        List<ValidationType> validationType = validationTypes.getTypes();
        List<ValidationType> belongAppValTypes = new ArrayList<>(10);
        for (ValidationType validation : validationType) {
            boolean belongApp = isBelongApp(validation, appNumber);
            if (belongApp) {
                belongAppValTypes.add(validation);
            }
        }
        return belongAppValTypes;
    }

    /**
     * 描述：查询指定业务应用中的验证器数量
     *
     * @param bizAppId 业务应用Id
     * @return 返回验证器数量
     */
    public static synchronized long getValidationCount(String bizAppId) {
        List<ValidationType> validationType = getValidationType(bizAppId);
        if (validationType == null) {
            return 0;
        }
        return validationType.size();
    }

    /**
     * 描述：获取所有验证器的数量
     *
     * @return 返回全局中所有验证器的数量
     */
    public static synchronized long getValidationCount() {
        List<ValidationType> validationType = getValidationType();
        if (validationType == null) {
            return 0;
        }
        return validationType.size();
    }


    /**
     * 描述：获取所有的验证器类型
     *
     * @return 返回所有的验证器类型
     */
    public static List<ValidationType> getValidationType() {
        ValidationTypes validationTypes = ValidationTypeLoader.load();//获取所有的验证器类型
        return validationTypes.getTypes();
    }

    /**
     * 判断该验证器是否属于该业务应用
     *
     * @param validationType 验证器
     * @param appNumber      应用编码
     * @return boolean
     */
    public static boolean isBelongApp(ValidationType validationType, String appNumber) {
        boolean isBelong = false;
        int appliedRange = validationType.getAppliedRange();
        // Range 0 always matches, ranges 2 and 1 share one check, and any other value leaves
        // isBelong false.
        switch (appliedRange) {
            //0全局范围内适用
            case 0: {
                isBelong = true;
                break;
            }
            //1指定业务应用适用
            //2指定应用范围适用
            case 2:
            case 1: {
                String appNumbers = validationType.getAppNumbers();
                // A restricted validator with no listed application numbers counts as matching
                // every application.
                if (StringUtils.isBlank(appNumbers)) {
                    isBelong = true;
                    break;
                }
                // Only the ends of the whole string are trimmed, and each entry is compared
                // case-sensitively; for example, "fi,hr" with appNumber "hr" matches, but "HR"
                // would not.
                String[] numbers = appNumbers.trim().split(",");
                for (String number : numbers) {
                    if (number.equals(appNumber)) {
                        isBelong = true;
                        // This break only leaves the loop; the break after it leaves the switch.
                        break;
                    }
                }
                break;
            }
            default:
        }
        return isBelong;
    }
}
