// Stand-in for the Mario server's Kafka message: a record's value, with its key.
package com.mario.entity.message;

import com.mario.config.gateway.GatewayType;

public class KafkaMessage extends Message {

	private final String key;

	public KafkaMessage(String key, String value) {
		super(GatewayType.KAFKA, value);
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
