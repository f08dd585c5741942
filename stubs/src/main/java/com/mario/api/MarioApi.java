// Stand-in for the Mario server's api, as a handler sees it.
package com.mario.api;

import com.nhb.common.db.cassandra.CassandraDatasource;

public interface MarioApi {

	CassandraDatasource getCassandraDataSource(String name);
}
