/*
 * Asks for a page of an application's logs with one reference id. Gson builds it through the
 * no-argument constructor, so a request without start or display keeps start 0 and display 10.
 */
package com.lanrelor.uams.message.impl;

import com.lanrelor.uams.message.AbstractUAMSMessage;
import com.lanrelor.uams.message.UAMSMessageType;

public class FetchLogByReferenceIdMessage extends AbstractUAMSMessage {

	private String referenceId;
	private int start;
	private int display = 10;

	public FetchLogByReferenceIdMessage() {
		super(UAMSMessageType.FETCH_LOG_BY_REFERENCE_ID);
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public int getStart() {
		return start;
	}

	public int getDisplay() {
		return display;
	}
}
