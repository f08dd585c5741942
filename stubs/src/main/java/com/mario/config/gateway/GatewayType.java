// Stand-in for the Mario server's gateway types.
package com.mario.config.gateway;

public enum GatewayType {
	HTTP, KAFKA
}
