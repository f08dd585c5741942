// Stand-in for nhb-common's Cassandra DAO base: holds the datasource's session until the DAO is closed.
package com.nhb.common.db.cassandra.daos;

import com.datastax.driver.core.Session;
import com.nhb.common.BaseLoggable;

public abstract class BaseCassandraDAO extends BaseLoggable implements AutoCloseable {

	private Session session;

	protected Session getSession() {
		return session;
	}

	void setSession(Session session) {
		this.session = session;
	}

	@Override
	public void close() {
		this.session = null;
	}
}
