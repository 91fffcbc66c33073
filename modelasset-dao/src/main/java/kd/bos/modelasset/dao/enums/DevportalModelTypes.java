/*
 * Maps portal page-type codes from PageType to lists of form model type names, filled once in the
 * static initializer and then only read. getModelTypesByType hands out a copy of one list,
 * optionally dropping the common bill and base types from the page list. isPageTypeMatch decides
 * whether one form's model type counts under a page type. It never counts common types as pages,
 * and counts them as entity objects only when the form is its own entity. DevportalDao calls it
 * for each form and page type to build its tallies.
 */
package kd.bos.modelasset.dao.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.utils.StringUtils;

/**
 * @description: 综合门户页面类型与表单模型类型的映射关系
 */

public class DevportalModelTypes {

    /**
     * Keyed by PageType.getValue() strings; any other key returns null, which both accessors treat
     * as an empty or non-matching result.
     */
    private static Map<String, List<String>> modelTypes = new HashMap<String, List<String>>(4);
    /**
     * Holds the bill and base form types. The same list instance is the Common entry in modelTypes
     * and the exclusion set in isPageTypeMatch, so editing it changes both.
     */
    private static List<String> commonTypes = new ArrayList<String>(2);
    static {
        // 单据实体
        List<String> objectTypes = new ArrayList<String>( 6 );
        objectTypes.add( "BillFormModel" );
        objectTypes.add( "BaseFormModel" );
        objectTypes.add( "LogBillFormModel" );
        modelTypes.put( PageType.EntityObject.getValue() , objectTypes );

        // 页面
        List<String> pageTypes = new ArrayList<String>( 14 );
        pageTypes.add( "BillFormModel" );
        pageTypes.add( "BaseFormModel" );
        pageTypes.add( "UserGuideFormModel" );
        pageTypes.add( "CardModel" );
        pageTypes.add( "DynamicFormModel" );
        pageTypes.add( "BillListCardViewModel" );
        pageTypes.add( "CarEntryMenuModel" );
        pageTypes.add( "EarlyWarnModel" );
        pageTypes.add( "WarnScheduleModel" );
        pageTypes.add( "WidgetFormModel" );
        pageTypes.add( "MobileFormModel" );
        pageTypes.add( "MobileListModel" );
        pageTypes.add( "MobUserGuideFormModel" );
        modelTypes.put( PageType.Page.getValue() , pageTypes );

        // 报表
        List<String> reportTypes = new ArrayList<String>( 2 );
        reportTypes.add( "ReportFormModel" );
        modelTypes.put( PageType.Report.getValue() , reportTypes );

        // 参数设计
        List<String> parameterTypes = new ArrayList<String>( 4 );
        parameterTypes.add( "ParameterFormModel" ); //标准类型
        // 自定义功能参数模型类型
        parameterTypes.add( "ParameterFormModel_public" );
        parameterTypes.add( "ParameterFormModel_application" );
        parameterTypes.add( "ParameterFormModel_bill" );
        parameterTypes.add( "ParameterFormModel_billtype" );
        parameterTypes.add( "ParameterFormModel_cloud" );
        parameterTypes.add( "ParameterFormModel_listoption" );
        parameterTypes.add( "ParameterFormModel_orgoption" );
        parameterTypes.add( "ParameterFormModel_option" );
        modelTypes.put( PageType.Parameter.getValue() , parameterTypes );


        // 公共页面：单据、基础资料，页面统计时排除
        commonTypes.add( "BillFormModel" );
        commonTypes.add( "BaseFormModel" );
        modelTypes.put( PageType.Common.getValue() , commonTypes );

        // 布局，单据、基础资料
        List<String> layoutTypes = new ArrayList<String>( 3 );
        layoutTypes.add( "BillFormModel" );
        layoutTypes.add( "BaseFormModel" );
        layoutTypes.add( "MobileBillFormModel" );
        modelTypes.put( PageType.LayOut.getValue() , layoutTypes );

        List<String> mobileTypes = new ArrayList<>(  );
        mobileTypes.add("MobileFormModel");
        mobileTypes.add("MobileBillFormModel");
        mobileTypes.add("MobUserGuideFormModel");//移动端功能引导
        mobileTypes.add("MobileListModel");


        modelTypes.put( PageType.Mobile.getValue() , mobileTypes );
    }



    public static List<String> getModelTypesByType(String type){
        return getModelTypesByType(type, true);
    }

    /**
     * Returns a fresh list, so callers may modify it without touching the shared map; a blank or
     * unknown type gives an empty list. Only Page honours includCommon: with false, its 13 names
     * lose BillFormModel and BaseFormModel, leaving 11.
     */
    public static List<String> getModelTypesByType(String type, boolean includCommon){
        List<String> mTypes = new ArrayList<String>( 10 );
        if (StringUtils.isBlank( type )){
            return mTypes;
        }

        List<String> types = modelTypes.get( type );
        if (types == null){
            return mTypes;
        }

        mTypes.addAll( types );

        // 页面不需要公共页面
        if (!includCommon && PageType.Page.getValue().equals( type )){
            List<String> commone =  modelTypes.get( PageType.Common.getValue());
            mTypes.removeAll( commone );
        }

        return mTypes;
    }


    /**
     * 功能描述: 判断该类型页面是否包含单据,单据不能为公共页面
     * @Return: boolean
     */
    public static boolean isPageTypeMatch(String pageType, String modelType,String formId,String entityId) {
        // A page type with no entry yields null, which the overload below treats as no match.
        List<String> enableModelTypes = modelTypes.get( pageType );
        return isPageTypeMatch( pageType,enableModelTypes, modelType,formId,entityId );
    }

    /**
     * 功能描述: 判断该类型页面是否包含单据,单据不能为公共页面
     * @Return: boolean
     */
    public static boolean isPageTypeMatch(String pageType, List<String> enableModelTypes, String modelType,String formId,String entityId) {
        boolean match = Boolean.FALSE;
        if (enableModelTypes != null && enableModelTypes.contains( modelType )) {
            // For EntityObject, a bill or base form counts only when formId equals entityId: form
            // A with entity A matches, form A with entity B does not. formId must be non-null on
            // this path.
            if(PageType.EntityObject.getValue().equals( pageType ) && commonTypes.contains( modelType ) && !formId.equals( entityId ) ){
                return Boolean.FALSE;
            }else if(PageType.Page.getValue().equals( pageType ) && commonTypes.contains( modelType ) ){
                return Boolean.FALSE;
            }
            match = Boolean.TRUE;
        }
        return match;
    }



}
