/*
 * Read-only view of a UAMS message: its type and its message id.
 */
package com.lanrelor.uams.message;

public interface UAMSMessage {

	UAMSMessageType getType();

	String getMessageId();
}
