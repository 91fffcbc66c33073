/*
 * Counts managed print templates whose bill form belongs to a given application, using an ORM
 * count query.
 */
package kd.bos.modelasset.dao.repository;

import kd.bos.orm.ORM;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;

/**
 * @description: 打印模板查询
 */

public class PrintModelDao {


    private static final String EntityId_Print_New = "bos_manageprinttpl";


    /**
     * 功能描述: 统计（新）打印模板的数量
     * @Return: int
     */
    public int getNewPrintCount(String bizappId){
        ORM orm = ORM.create();

        // Filters through the billformid reference to its bizappid.
        return orm.count( "DevportalSyncServiceImpl.NewPrint" , EntityId_Print_New ,  new QFilter[]{new QFilter( "billformid.bizappid" , QCP.equals , bizappId )});
    }
}
