/*
 * Reads and rewrites the per-application asset count rows of the statistics entity. getList
 * queries the table directly by business application id and maps each row through StatisticsUtil.
 * The list form of batchSave builds new objects with fresh global ids, then in one new transaction
 * calls delete for that application before saving them, so stored rows are replaced rather than
 * appended. The collection form copies ids and fields from existing objects and saves them without
 * deleting first. Every write path stamps the current service provider, the current user and one
 * shared timestamp onto each object.
 */
package kd.bos.modelasset.dao.repository;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.data.BusinessDataWriter;
import kd.bos.dataentity.SqlParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.util.StatisticsUtil;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.ISVServiceHelper;

public class StatisticsDao {

	private static Log log = LogFactory.getLog(StatisticsDao.class);
	
	/**
	 * Entity key used both to fetch the entity metadata and to load rows for deletion.
	 */
	private static final String ENTITY_ID = "statistics";

	/**
	 * 通过应用标识获取资产计数集合
	 * @param bizAppId
	 * @return
	 */
	public List<Statistics> getList(String bizAppId) {
		SqlBuilder entityBuilder = new SqlBuilder();
		entityBuilder.append(
				"select fid,fnumber,fname,fstatus,fcreatorid,fmodifierid,fenable,fcreatetime,fmodifytime,fmasterid,fassettype,fassetgroup,fisv,fbizappid,fcount,fversion from t_mast_statistics")
				.append(" where fbizappid=?", new SqlParameter(":fbizappid", java.sql.Types.VARCHAR, bizAppId));

		return DB.query(DBRoute.meta, entityBuilder, (rs) -> {
			List<Statistics> list = new ArrayList<>();
			while (rs.next()) {
				Statistics statistics = StatisticsUtil.toEntity(rs);
				// Rows whose conversion returns null are skipped, so the list can be shorter than
				// the row count; an application with no rows yields an empty list.
				if (statistics != null)
					list.add(statistics);
			}
			return list;
		});
	}

	/**
	 * Replaces all statistics rows of one application with the given counts. Any exception,
	 * including a failed delete or save, is logged and swallowed, so callers get no failure
	 * signal. A null or empty list returns before anything is deleted, leaving existing rows in
	 * place.
	 */
	public static void batchSave(String bizappId, List<Statistics> statisticsList) {
		if (statisticsList == null || statisticsList.isEmpty())
			return;

		try {
			MainEntityType dt = EntityMetadataCache.getDataEntityType(ENTITY_ID);
			List<DynamicObject> objList = new ArrayList<DynamicObject>(statisticsList.size());

			// 获取服务商信息
			String isv = ISVServiceHelper.getISVInfo().getId();
			// 获取当前用户信息
			long userId = RequestContext.get().getCurrUserId();
			Date date = new Date();

			// 批量生成全局ID
			long[] ids = DB.genGlobalLongIds(statisticsList.size());
			// The index walks the generated ids in list order, so for three items ids[0], ids[1]
			// and ids[2] go to items 0, 1 and 2.
			int i = 0;
			for (Statistics statistics : statisticsList) {
				DynamicObject obj = new DynamicObject(dt);
				long id = ids[i];

				obj.set("id", id);
				obj.set("isv", isv);
				obj.set("bizappid", bizappId);
				// The new id also serves as number, name and master id; for example, id 123 gives
				// number "123" and name "123".
				obj.set("number", String.valueOf(id));
				obj.set("name", String.valueOf(id));
				obj.set("creator", userId);
				obj.set("modifier", userId);
				obj.set("enable", 1);
				obj.set("createtime", date);
				obj.set("modifytime", date);
				obj.set("masterid", id);
				obj.set("status", 'A');
				obj.set("count", statistics.getCount());
				obj.set("assetgroup", statistics.getAssetGroup());
				obj.set("assettype", statistics.getAssetType());

				objList.add(obj);
				i++;
			}

			// 新事务执行保存
			try (TXHandle h = TX.requiresNew("batchSaveStatistics")) {
				// Delete must run before the save, because a delete by application id run
				// afterwards would also match the rows just written.
				delete(bizappId);
				BusinessDataWriter.save(dt, objList.toArray(new Object[objList.size()]));
			}

		} catch (Exception e) {
			log.error(String.format("批量保存应用统计数据错误，应用：%s，错误信息：%s", bizappId, e.getMessage()), e);
		}
	}

	/**
	 * Saves copies of existing statistics objects, keeping their id, application, number and
	 * counts but overwriting provider, creator, modifier and both timestamps. Unlike the list
	 * form, it does not delete first, open its own transaction or catch exceptions.
	 */
	public static void batchSave(DynamicObjectCollection collection) {
		if (collection == null || collection.isEmpty())
			return;

		MainEntityType dt = EntityMetadataCache.getDataEntityType(ENTITY_ID);
		List<DynamicObject> objList = new ArrayList<DynamicObject>(collection.size());

		// 获取服务商信息
		String isv = ISVServiceHelper.getISVInfo().getId();
		// 获取当前用户信息
		long userId = RequestContext.get().getCurrUserId();
		Date date = new Date();

		for (DynamicObject statistics : collection) {
			// A missing localized name becomes an empty string; otherwise its locale value is
			// used.
			String name = statistics.getLocaleString("name") == null ? ""
					: statistics.getLocaleString("name").getLocaleValue();
			DynamicObject obj = new DynamicObject(dt);

			obj.set("id", statistics.getString("id"));
			obj.set("isv", isv);
			obj.set("bizappid", statistics.getString("bizappid"));
			obj.set("number", statistics.getString("number"));
			obj.set("name", name);
			obj.set("creator", userId);
			obj.set("modifier", userId);
			obj.set("enable", 1);
			obj.set("createtime", date);
			obj.set("modifytime", date);
			obj.set("masterid", statistics.getString("id"));
			obj.set("count", statistics.getLong("count"));
			obj.set("assetgroup", statistics.getLong("assetgroup"));
			obj.set("assettype", statistics.getLong("assettype"));

			objList.add(obj);
		}

		BusinessDataWriter.save(dt, objList.toArray(new Object[objList.size()]));
	}

	/**
	 * Loads only the id field of each row for the application, then deletes those rows by primary
	 * key. When no rows match, nothing is deleted. The set drops duplicate ids before the delete
	 * call.
	 */
	public static void delete(String bizappId) {
		MainEntityType dt = EntityMetadataCache.getDataEntityType(ENTITY_ID);
		DynamicObject[] objs = BusinessDataServiceHelper.load(ENTITY_ID, "id",
				new QFilter[] { new QFilter("bizappid", "=", bizappId) });
		if (objs == null || objs.length == 0)
			return;

		Set<Object> pks = new HashSet<Object>(10);
		for (DynamicObject obj : objs) {
			pks.add(obj.get("id"));
		}
		BusinessDataWriter.delete(dt, pks.toArray(new Object[pks.size()]));
	}

	private static String getKey(String bizappId, long assetGroup, long assetType) {
		return String.format("%s_%s_%s", bizappId, assetGroup, assetType);
	}

}
