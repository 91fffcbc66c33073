/*
 * Computes per-application asset counts for the developer portal. countByBizApp gathers the
 * application and every app mastered by it, then loads their form metadata from cache. It
 * classifies each form against the page types through DevportalModelTypes and turns the tallies
 * into Statistics rows in the App group. Print templates and workflow models are counted
 * separately by their own DAOs.
 */
package kd.bos.modelasset.dao.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.enums.AssetGroup;
import kd.bos.modelasset.dao.enums.AssetType;
import kd.bos.modelasset.dao.enums.DevportalModelTypes;
import kd.bos.modelasset.dao.enums.PageType;
import kd.bos.modelasset.dao.util.StatisticsUtil;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;

public class DevportalDao {

    PrintModelDao  printDao = new PrintModelDao();



    BizAppDao bizAppDao=new BizAppDao();

    WorkFlowDao workflowDao = new WorkFlowDao();

    /**
     * Entity name of the form metadata read through BusinessDataReader.
     */
    private static final String EntityId_Form = "bos_formmeta";

    public List<Statistics> countByBizApp(String bizappId) {
        List<Statistics> statisticsList = new ArrayList<>(10);
        Set<String> appIds =  bizAppDao.getAppIdByMasterId(bizappId);
        QFilter[] qFilters = new QFilter[2];
        // appIds holds bizappId itself plus every app whose master it is, so all their forms are
        // counted under bizappId.
        qFilters[0] = new QFilter("bizappid", QCP.in, appIds.toArray(new String[appIds.size()]));
        qFilters[1] = new QFilter("masterid", QCP.in, new String[]{"", " "});
        Map<Object,DynamicObject> formMap = BusinessDataReader.loadFromCache(  EntityId_Form , qFilters);

        // With no forms, the result is an empty list: no rows at all, not even the print and
        // workflow counts.
        if(formMap ==null || formMap.isEmpty()){
            return statisticsList;
        }

        int objectCount = 0;
        int pageCount = 0;
        int reportCount = 0;
        int paramCount = 0;
        int layoutCount = 0;
        int printCount = 0;
        int workflowCount = 0;
        int pcCount = 0;
        int mobileCount = 0;

        for (Map.Entry<Object,DynamicObject> entry : formMap.entrySet()) {
            DynamicObject form  = entry.getValue();
            String modelType = form.getString( "modeltype" );
            String formId = form.getString( "id" );
            // Forms without a basedatafield get an empty entityId, which differs from any
            // non-empty form id, so their bill or base types are not counted as entities.
            String entityId =form.getDynamicObject( "basedatafield" ) == null ? "" : form.getDynamicObject( "basedatafield" ).getString( "id" );

            // Each form is tested against every page type independently. A BillFormModel form
            // whose entity is itself counts as an entity, a layout and PC, but not as a page.
            if(DevportalModelTypes.isPageTypeMatch( PageType.EntityObject.getValue(),modelType ,formId,entityId)) {
                objectCount++;
            }

            if(DevportalModelTypes.isPageTypeMatch( PageType.Page.getValue(),modelType ,formId,entityId)){
                pageCount++;
            }

            if(DevportalModelTypes.isPageTypeMatch(  PageType.Report.getValue(),modelType ,formId,entityId)){
                reportCount++;
            }


            if(DevportalModelTypes.isPageTypeMatch( PageType.LayOut.getValue() ,modelType ,formId,entityId)){
                layoutCount++;
            }

            if(DevportalModelTypes.isPageTypeMatch( PageType.Parameter.getValue(),modelType ,formId,entityId)){
                paramCount++;
            }


            // Every form outside the mobile list counts as PC, including report and parameter
            // forms, so pcCount plus mobileCount equals the number of forms loaded.
            if(DevportalModelTypes.isPageTypeMatch( PageType.Mobile.getValue(),modelType ,formId,entityId)){
                mobileCount++;
            }else{
                pcCount++;
            }


            if ("PrintModel".equals(modelType)){
                printCount++;
            }


        }
        // Rows are added in a fixed order: entity, page, layout, report, parameter, mobile, PC,
        // then print and workflow.
        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Entity.getValue() ,bizappId,objectCount ));
        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Page.getValue() ,bizappId,pageCount ));
        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Layout.getValue() ,bizappId,layoutCount ));
        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Report.getValue() ,bizappId,reportCount ));
        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Parameter.getValue() ,bizappId,paramCount ));


        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Mobile.getValue() ,bizappId,mobileCount ));

        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Pc.getValue() ,bizappId,pcCount ));



        // 打印模板和工作流模型单独统计
        printCount = printDao.getNewPrintCount( bizappId );
        statisticsList.add( StatisticsUtil.toEntity( AssetGroup.App.getValue() ,AssetType.Print.getValue() ,bizappId,printCount ));


        workflowCount = workflowDao.getWfModelCount( bizappId );
        statisticsList.add(StatisticsUtil.toEntity(AssetGroup.App.getValue(), AssetType.Workflow.getValue(), bizappId, workflowCount));



        return statisticsList;
    }
}
