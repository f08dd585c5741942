package com.lanrelor.uams.message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mario.config.gateway.GatewayType;
import com.nhb.common.data.PuObject;

/**
 * Messages travel as JSON objects: "type" (a UAMSMessageType name), then the message's own fields.
 */
public class UAMSMessageHelper {

	private static final Gson GSON = new Gson();

	public static String serialize(AbstractUAMSMessage message) {
		JsonObject json = GSON.toJsonTree(message).getAsJsonObject();
		json.addProperty("type", message.getType().getName());
		return json.toString();
	}

	/**
	 * KAFKA data is JSON text, HTTP data a PuObject of text values. Null when it cannot be decoded.
	 */
	public static UAMSMessage deserialize(Object data, GatewayType gatewayType) {
		try {
			String json = gatewayType == GatewayType.KAFKA ? (String) data : ((PuObject) data).toJSON();
			JsonObject object = JsonParser.parseString(json).getAsJsonObject();
			UAMSMessageType type = object.has("type") ? UAMSMessageType.forName(object.get("type").getAsString()) : null;
			return type == null ? null : GSON.fromJson(object, type.getMessageClass());
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static void setMessageId(AbstractUAMSMessage message, String messageId) {
		message.setMessageId(messageId);
	}
}
