/*
 * Stores activity log beans in Cassandra and reads them back, within one application, by user name
 * or by reference id. Writes bind each bean's JSON to INSERT ... JSON, and reads select whole rows
 * as JSON and rebuild beans with fromPuObject, so bean keys and column names must agree. A page is
 * cut in page by walking the rows of the query, and the matching total comes from a separate COUNT
 * query.
 */
package com.lanrelor.uams.daos;

import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Row;
import com.lanrelor.uams.beans.ActivityLogBean;
import com.nhb.common.data.PuObject;
import com.nhb.common.db.cassandra.daos.BaseCassandraDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Logs live in activity_log (conf/schema.cql), one partition per application, newest first. Its columns
 * are the keys of a log bean's PuObject, so logs are written and read as JSON.
 */
public class CassandraActivityDAO extends BaseCassandraDAO {

	private static final String BY_USER_NAME = " FROM activity_log WHERE application_id = ? AND user_name = ?";
	private static final String BY_REFERENCE_ID = " FROM activity_log WHERE application_id = ? AND reference_id = ?";

	public boolean insert(ActivityLogBean bean) {
		return insert(Collections.singletonList(bean));
	}

	public boolean insert(Collection<ActivityLogBean> beans) {
		for (ActivityLogBean bean : beans) {
			// One statement per bean, not a batch. If an execute throws, the beans before it stay
			// written and the exception leaves this method.
			this.getSession().execute("INSERT INTO activity_log JSON ?", bean.toPuObject().toJSON());
		}
		return true;
	}

	public Collection<ActivityLogBean> fetchLogByUserName(UUID applicationId, String userName, int start, int display) {
		return page(this.getSession().execute("SELECT JSON *" + BY_USER_NAME, applicationId, userName), start, display);
	}

	/**
	 * Takes the user name first, unlike the other methods here, but still binds the application id
	 * first, as the query needs.
	 */
	public long getTotalLogByUserName(String userName, UUID applicationId) {
		// COUNT(*) yields one row whose column 0 is a long.
		return this.getSession().execute("SELECT COUNT(*)" + BY_USER_NAME, applicationId, userName).one().getLong(0);
	}

	public Collection<ActivityLogBean> fetchLogByReferenceId(UUID applicationId, String referenceId, int start, int display) {
		return page(this.getSession().execute("SELECT JSON *" + BY_REFERENCE_ID, applicationId, referenceId), start, display);
	}

	public long getTotalLogByReferenceId(UUID applicationId, String referenceId) {
		return this.getSession().execute("SELECT COUNT(*)" + BY_REFERENCE_ID, applicationId, referenceId).one().getLong(0);
	}

	/**
	 * Skips the first start rows, then collects up to display beans. With start 1, display 1 and
	 * rows A, B, C: A only lowers start to 0, B is added, and the size check stops the loop before
	 * C. A display of 0 or less gives an empty list, and a negative start skips nothing.
	 */
	private List<ActivityLogBean> page(ResultSet rows, int start, int display) {
		List<ActivityLogBean> logs = new ArrayList<>();
		for (Row row : rows) {
			if (logs.size() >= display) {
				break;
			}
			if (start-- <= 0) {
				// SELECT JSON returns each row as a single text column, read at index 0.
				logs.add(ActivityLogBean.fromPuObject(PuObject.fromJSON(row.getString(0))));
			}
		}
		return logs;
	}
}
