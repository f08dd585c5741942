// Stand-in for nhb-common's Cassandra datasource: a driver session opened on first use, after the schema file.
package com.nhb.common.db.cassandra;

import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;
import com.nhb.common.data.PuObject;

import java.io.Closeable;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CassandraDatasource implements Closeable {

	private final PuObject config;
	private Cluster cluster;
	private Session session;

	public CassandraDatasource(PuObject config) {
		this.config = config;
	}

	public synchronized Session getSession() throws IOException {
		if (session == null) {
			cluster = Cluster.builder().addContactPoints(config.getString("hosts").split(","))
					.withPort(config.getInteger("port")).build();
			if (config.variableExists("schema")) {
				try (Session schemaSession = cluster.connect()) {
					for (String statement : Files.readString(Paths.get(config.getString("schema"))).split(";")) {
						if (!statement.isBlank()) {
							schemaSession.execute(statement);
						}
					}
				}
			}
			session = cluster.connect(config.getString("keyspace"));
		}
		return session;
	}

	@Override
	public synchronized void close() {
		if (cluster != null) {
			cluster.close();
		}
	}
}
