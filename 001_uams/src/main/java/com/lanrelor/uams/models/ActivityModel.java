/*
 * Wraps CassandraActivityDAO calls to store activity log beans and to page through and count logs
 * by user name or reference id within an application. Each call opens a new DAO from the factory
 * and closes it through try-with-resources. Errors are logged, not thrown, and a fallback is
 * returned instead: false for inserts, null for fetches, 0 for counts.
 */
package com.lanrelor.uams.models;

import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.daos.CassandraActivityDAO;
import com.nhb.common.db.models.AbstractModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.UUID;

public class ActivityModel extends AbstractModel {

	public boolean insert(ActivityLogBean activityBean) {
		// Because false also stands for a caught exception, callers cannot tell a failed write
		// from a DAO that reported no insert.
		try (CassandraActivityDAO dao = this.getCassandraDAOFactory().newDAOInstance(CassandraActivityDAO.class);) {
			return dao.insert(activityBean);
		} catch (Exception e) {
			this.getLogger().error("error when insert activity", e);
		}
		return false;
	}

	public boolean insert(ActivityLogBean... beans) {
		// The varargs form wraps the array in a list and uses the batch overload, so a single DAO
		// handles the whole batch.
		return insert(Arrays.asList(beans));
	}

	public boolean insert(Collection<ActivityLogBean> beans) {
		try (CassandraActivityDAO dao = this.getCassandraDAOFactory().newDAOInstance(CassandraActivityDAO.class);) {
			return dao.insert(beans);
		} catch (Exception e) {
			this.getLogger().error("error when insert activity", e);
		}
		return false;
	}
	
	/**
	 * start and display are handed to the DAO unchanged; null here means the fetch failed, not
	 * that no rows were found.
	 */
	public Collection<ActivityLogBean> fetchLogByUserName(UUID applicationId, String userName, int start, int display) {
		try (CassandraActivityDAO dao = this.getCassandraDAOFactory().newDAOInstance(CassandraActivityDAO.class);) {
			return dao.fetchLogByUserName(applicationId, userName, start, display);
		} catch (Exception e) {
			this.getLogger().error("error when fetch log by userName: " + userName, e);
		}
		
		return null;
	}
	
	public long getTotalLogByUserName(String userName, UUID applicationId) {
		try (CassandraActivityDAO dao = this.getCassandraDAOFactory().newDAOInstance(CassandraActivityDAO.class);) {
			return dao.getTotalLogByUserName(userName, applicationId);
		} catch (Exception e) {
			this.getLogger().error("error when get total log by userName: " + userName, e);
		}
		
		// A count of 0 is returned on error, so it looks the same as a user who has no logs.
		return 0l;
	}
	
	public long getTotalLogByReferenceId(String referenceId, UUID applicationId) {
		try (CassandraActivityDAO dao = this.getCassandraDAOFactory().newDAOInstance(CassandraActivityDAO.class);) {
			// The DAO takes applicationId first, the reverse of this method's own parameter order.
			return dao.getTotalLogByReferenceId(applicationId, referenceId);
		} catch (Exception e) {
			this.getLogger().error("error when get total log by referenceId: " + referenceId, e);
		}
		
		return 0l;
	}
	
	public Collection<ActivityLogBean> fetchLogByReferenceId(String referenceId, UUID applicationId, int start, int display) {
		try (CassandraActivityDAO dao = this.getCassandraDAOFactory().newDAOInstance(CassandraActivityDAO.class);) {
			return dao.fetchLogByReferenceId(applicationId, referenceId, start, display);
		} catch (Exception e) {
			this.getLogger().error("error when get total log by referenceId: " + referenceId, e);
		}
		
		return null;
	}
}
