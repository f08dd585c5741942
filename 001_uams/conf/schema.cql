CREATE KEYSPACE IF NOT EXISTS uams WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1};

CREATE TABLE IF NOT EXISTS uams.activity_log (
	application_id uuid,
	id timeuuid,
	user_name text,
	reference_id text,
	activity_type int,
	content text,
	description text,
	timestamp bigint,
	PRIMARY KEY (application_id, id)
) WITH CLUSTERING ORDER BY (id DESC);

CREATE INDEX IF NOT EXISTS ON uams.activity_log (user_name) USING 'sai';

CREATE INDEX IF NOT EXISTS ON uams.activity_log (reference_id) USING 'sai';
