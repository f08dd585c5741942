/*
 * Base of every UAMS message. It holds the message id and the application id, which Gson writes
 * and reads alongside each subclass's own fields, while UAMSMessageHelper adds the type itself.
 */
package com.lanrelor.uams.message;

import com.nhb.common.utils.Converter;

import java.util.UUID;

/**
 * The type is fixed by the subclass and is not a serialized field.
 */
public abstract class AbstractUAMSMessage implements UAMSMessage {

	private final transient UAMSMessageType type;
	private String messageId;
	/**
	 * Kept as a UUID, so JSON carries it as UUID text; the byte-array accessors convert through
	 * Converter on each call.
	 */
	private UUID applicationId;

	protected AbstractUAMSMessage(UAMSMessageType type) {
		this.type = type;
	}

	@Override
	public UAMSMessageType getType() {
		return type;
	}

	@Override
	public String getMessageId() {
		return messageId;
	}

	/**
	 * Package-private, so code outside this package sets the id through
	 * UAMSMessageHelper.setMessageId.
	 */
	void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public byte[] getApplicationId() {
		return Converter.uuidToBytes(applicationId);
	}

	public UUID getApplicationUUID() {
		return applicationId;
	}

	public void setApplicationId(byte[] applicationId) {
		this.applicationId = Converter.bytesToUUID(applicationId);
	}
}
