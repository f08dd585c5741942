package com.lanrelor.uams.message.impl;

import com.lanrelor.uams.message.AbstractUAMSMessage;
import com.lanrelor.uams.message.UAMSMessageType;

/**
 * Asks for a page of an application's logs: start logs are skipped, then at most display are returned.
 */
public class FetchLogByUserNameMessage extends AbstractUAMSMessage {

	private String userName;
	private int start;
	private int display = 10;

	public FetchLogByUserNameMessage() {
		super(UAMSMessageType.FETCH_LOG_BY_USERNAME);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getStart() {
		return start;
	}

	public int getDisplay() {
		return display;
	}
}
