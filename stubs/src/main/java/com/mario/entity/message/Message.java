// Stand-in for the Mario server's message: what a gateway hands to the handler.
package com.mario.entity.message;

import com.mario.config.gateway.GatewayType;

public class Message {

	private final GatewayType gatewayType;
	private final Object data;

	public Message(GatewayType gatewayType, Object data) {
		this.gatewayType = gatewayType;
		this.data = data;
	}

	public GatewayType getGatewayType() {
		return gatewayType;
	}

	public Object getData() {
		return data;
	}
}
