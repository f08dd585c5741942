// Stand-in for nhb-common's AbstractModel: a model that opens DAOs through the factory its ModelFactory gives it.
package com.nhb.common.db.models;

import com.nhb.common.BaseLoggable;
import com.nhb.common.db.cassandra.daos.CassandraDAOFactory;

public abstract class AbstractModel extends BaseLoggable {

	private CassandraDAOFactory cassandraDAOFactory;

	public CassandraDAOFactory getCassandraDAOFactory() {
		return cassandraDAOFactory;
	}

	void setCassandraDAOFactory(CassandraDAOFactory cassandraDAOFactory) {
		this.cassandraDAOFactory = cassandraDAOFactory;
	}
}
