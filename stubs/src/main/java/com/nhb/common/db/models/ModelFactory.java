// Stand-in for nhb-common's ModelFactory: creates models through its class loader and hands them its DAO factory.
package com.nhb.common.db.models;

import com.nhb.common.db.cassandra.daos.CassandraDAOFactory;

public class ModelFactory {

	private ClassLoader classLoader = ModelFactory.class.getClassLoader();
	private CassandraDAOFactory cassandraDAOFactory;

	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public void setCassandraDAOFactory(CassandraDAOFactory cassandraDAOFactory) {
		this.cassandraDAOFactory = cassandraDAOFactory;
	}

	public <T extends AbstractModel> T newModel(Class<T> modelClass) {
		try {
			T model = modelClass.cast(Class.forName(modelClass.getName(), true, classLoader).getDeclaredConstructor().newInstance());
			model.setCassandraDAOFactory(cassandraDAOFactory);
			return model;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot create model " + modelClass.getName(), e);
		}
	}
}
