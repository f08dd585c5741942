// Stand-in for nhb-common's CassandraDAOFactory: creates DAOs on its datasource's session.
package com.nhb.common.db.cassandra.daos;

import com.nhb.common.db.cassandra.CassandraDatasource;

public class CassandraDAOFactory {

	private final CassandraDatasource datasource;

	public CassandraDAOFactory(CassandraDatasource datasource) {
		this.datasource = datasource;
	}

	public <T extends BaseCassandraDAO> T newDAOInstance(Class<T> daoClass) throws Exception {
		T dao = daoClass.getDeclaredConstructor().newInstance();
		dao.setSession(datasource.getSession());
		return dao;
	}
}
