/*
 * Counts and lists templates from the metadata, workflow and base data databases. Entity templates
 * come from entity design rows joined to their zh_CN localized names, and the count and business
 * list also need a matching form design row. Application ids are resolved through BizAppDao,
 * either from a fixed master id or from a cloud id. Every query wraps an SQLException raised while
 * reading rows in a KDException with the SQL error code. The count methods keep the value of the
 * last row read, which is 0 when no row comes back.
 */
package kd.bos.modelasset.dao.repository;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.SqlParameter;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;

/***
 * 模板数据操作类
 *
 */
public class TemplateDao {

	/**
	 * Helper that turns a master id or a cloud id into business application ids.
	 */
	private BizAppDao bizAppDao = new BizAppDao();

	/**
	 * Counts entity design rows flagged as templates for one service provider. Each row also needs
	 * a zh_CN name row and a form design row with the same number. A blank isv returns 0 without
	 * querying, and a blank appId or modelType drops that filter.
	 */
	public long getEntityTempCount(String isv, String appId, String modelType) {
		if (StringUtils.isBlank(isv))
			return 0L;
		SqlBuilder sqlBuilder = new SqlBuilder();
		sqlBuilder
				.append(" select count(1) as count from t_meta_entitydesign a,t_meta_entitydesign_l b,t_meta_formdesign c ")
				.append(" where a.fnumber=b.fnumber and b.flocaleid='zh_CN' and a.fnumber = c.fnumber and a.fisv=? ", isv)
				.append(" and a.fistemplate='1' ");
		if (StringUtils.isNotBlank(appId)) {
			sqlBuilder.append(" and a.fbizappid=? ", appId);
		}
		if (StringUtils.isNotBlank(modelType)) {
			// Prefix match: for example, modelType "ab" becomes the pattern "ab%".
			sqlBuilder.append(" and a.fmodeltype like ? ",
					new SqlParameter(":fmdoeltype", java.sql.Types.VARCHAR, modelType + '%'));
		}
		return DB.query(DBRoute.meta, sqlBuilder, new ResultSetHandler<Long>() {

			@Override
			public Long handle(ResultSet rs) throws Exception {
				long count = 0;
				try {
					while (rs.next()) {
						count = rs.getLong("count");
					}
				} catch (SQLException e) {
					throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
				}
				return count;
			}
		});
	}

	/**
	 * 获取系统模板
	 * 
	 * @return
	 */
	public List<Map<String, Object>> getSysEntityTempList() {
		// Application ids resolved from this fixed master id limit the result to templates of
		// those applications.
		Set<String> appIdList = bizAppDao.getAppIdByMasterId("0a1f79d7000024ac"); // 从表中配置读取
		SqlBuilder sqlBuilder = new SqlBuilder();
		// Excludes type '2' rows, blank numbers and bos_flextpl, and sorts by number. Each map is
		// keyed by the column names fid, fnumber, fmodeltype and fname.
		sqlBuilder.append(" select a.fid,a.fnumber,a.fmodeltype,b.fname")
				.append(" from t_meta_entitydesign a ")
				.append(" inner join t_meta_entitydesign_l b on a.fnumber=b.fnumber and b.flocaleid='zh_CN' ")
				.append(" and a.fistemplate='1' ").append(" and a.ftype!='2' ")
				.append(" and ").appendIn("a.fbizappid", appIdList.toArray())
				.append(" and a.fnumber not in('',' ','bos_flextpl') ")
				.append(" order by a.fnumber asc");
		return DB.query(DBRoute.meta, sqlBuilder, rs -> {
			List<Map<String, Object>> arr = new ArrayList<>();
			try {
				while (rs.next()) {
					Map<String, Object> temp = new HashMap<>(4);
					temp.put("fid", rs.getString(1));
					temp.put("fnumber", rs.getString(2));
					temp.put("fmodeltype", rs.getString(3));
					temp.put("fname", rs.getString(4));
					arr.add(temp);
				}
			} catch (SQLException e) {
				throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
			}
			return arr;
		});
	}

	/**
	 * 获取业务模板
	 * 
	 * @return
	 */
	public List<Map<String, Object>> getBizEntityTempList(String isv, String cloudId, String appId) {
		Set<String> appIdList = new HashSet<>(16);
		// 根据云id获取云下所有业务应用id集合
		if (StringUtils.isNotBlank(cloudId)) {
			List<Map<String, String>> appList = bizAppDao.getAppByCloudId(cloudId, true);
			Set<String> ids = appList.stream().map(map -> map.get("id")).collect(Collectors.toSet());
			if (!ids.isEmpty()) {
				appIdList.addAll(ids);
			}
		}
		// 添加应用ID
		if (StringUtils.isNotBlank(appId)) {
			appIdList.add(appId);
		}
		if (appIdList.isEmpty() && StringUtils.isNotBlank(cloudId)) {
			return new ArrayList<>();
		}

		SqlBuilder sqlBuilder = new SqlBuilder();
		sqlBuilder.append(" select a.fid,a.fnumber,a.fmodeltype,b.fname,a.fbizappid")
				.append(" from t_meta_entitydesign a,t_meta_entitydesign_l b,t_meta_formdesign c ")
				.append(" where a.fnumber=b.fnumber and b.flocaleid='zh_CN' and a.fnumber=c.fnumber ")
				.append(" and a.fistemplate='1' ").append(" and a.ftype!='2' ")
				.append(" and c.fisinherit!='0' ");
		if (!appIdList.isEmpty()) {
			sqlBuilder.append(" and ").appendIn("a.fbizappid", appIdList.toArray());
		}
		sqlBuilder.append(" order by a.fnumber asc");
		return DB.query(DBRoute.meta, sqlBuilder, rs -> {
			List<Map<String, Object>> arr = new ArrayList<>();
			try {
				while (rs.next()) {
					// Keys here are id, number, modelType, name and appId, unlike the column-name
					// keys of the system template list.
					Map<String, Object> temp = new HashMap<>(5);
					temp.put("id", rs.getString(1));
					temp.put("number", rs.getString(2));
					temp.put("modelType", rs.getString(3));
					temp.put("name", rs.getString(4));
					temp.put("appId", rs.getString(5));
					arr.add(temp);
				}
			} catch (SQLException e) {
				throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
			}
			return arr;
		});
	}

	/**
	 * 获取流程节点模板数
	 * 
	 * @param cloudId
	 * @param appId
	 * @return
	 */
	public long getWorkflowNodeTempCount(String cloudId, String appId) {
		SqlBuilder sqlBuilder = new SqlBuilder();
		sqlBuilder.append("select count(1) count from t_wf_nodetemplate");
		return DB.query(DBRoute.workflow, sqlBuilder, rs -> {
			long count = 0;
			try {
				while (rs.next()) {
					count = rs.getLong(1);
				}
			} catch (SQLException e) {
				throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
			}
			return count;
		});
	}

	/**
	 * 获取系统打印模板数
	 * 
	 * @return
	 */
	public long getSysPrintTempCount() {
		SqlBuilder sqlBuilder = new SqlBuilder();
		sqlBuilder.append("select count(1) count from t_svc_printtpl");
		return DB.query(DBRoute.basedata, sqlBuilder, rs -> {
			long count = 0;
			try {
				while (rs.next()) {
					count = rs.getLong(1);
				}
			} catch (SQLException e) {
				throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
			}
			return count;
		});
	}

	/**
	 * 根据应用id获取打印模板数
	 * 
	 * @param appId
	 * @return
	 */
	public long getBizPrintTempCount(String appId) {
		SqlBuilder sqlBuilder = new SqlBuilder();
		sqlBuilder.append("select count(1) from t_svc_printmeta where fbizappid=?",
				new SqlParameter(":fbizappid", java.sql.Types.VARCHAR, appId));
		return DB.query(DBRoute.basedata, sqlBuilder, rs -> {
			long count = 0;
			try {
				while (rs.next()) {
					count = rs.getLong(1);
				}
			} catch (SQLException e) {
				throw new KDException(e, BosErrorCode.sQL, String.format("error:%s", e.getMessage()));
			}
			return count;
		});
	}
}
