/*
 * Counts the workflow model entities whose application id equals the given business application
 * id, using an ORM count query.
 */
package kd.bos.modelasset.dao.repository;

import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class WorkFlowDao {

	private static final String EntityId_WF_MODEL = "wf_model";

	public int getWfModelCount(String bizappId) {
		ORM orm = ORM.create();
		return orm.count("DevportalSyncServiceImpl.WFMODEL", EntityId_WF_MODEL,
				new QFilter[] { new QFilter("applicationid", "=", bizappId) });
	}
}
