/*
 * Ties each wire name of the "type" field to the message class that Gson builds for it.
 * UAMSMessageHelper writes getName when serializing and looks the name up with forName when
 * deserializing.
 */
package com.lanrelor.uams.message;

import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.lanrelor.uams.message.impl.FetchLogByReferenceIdMessage;
import com.lanrelor.uams.message.impl.FetchLogByUserNameMessage;

public enum UAMSMessageType {

	/**
	 * These names are wire values and also the keys of the handler's commands map in the tests, so
	 * renaming one breaks both.
	 */
	LOG_ACTIVITY("log-activity", ActivityLogMessage.class),
	LOG_ACTIVITIES("log-activities", ActivityLogListMessage.class),
	FETCH_LOG_BY_USERNAME("fetch-log-by-username", FetchLogByUserNameMessage.class),
	FETCH_LOG_BY_REFERENCE_ID("fetch-log-by-reference-id", FetchLogByReferenceIdMessage.class);

	private final String name;
	private final Class<? extends AbstractUAMSMessage> messageClass;

	private UAMSMessageType(String name, Class<? extends AbstractUAMSMessage> messageClass) {
		this.name = name;
		this.messageClass = messageClass;
	}

	public String getName() {
		return name;
	}

	public Class<? extends AbstractUAMSMessage> getMessageClass() {
		return messageClass;
	}

	/**
	 * A linear, case-sensitive scan. An unknown or null name gives null, and deserialize then
	 * returns null.
	 */
	public static UAMSMessageType forName(String name) {
		for (UAMSMessageType type : values()) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return null;
	}
}
