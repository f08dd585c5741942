/*
 * Carries several activity logs in one message; toActivityBeans turns them into beans of a single
 * application.
 */
package com.lanrelor.uams.message.impl;

import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.message.AbstractUAMSMessage;
import com.lanrelor.uams.message.UAMSMessageType;

import java.util.ArrayList;
import java.util.List;

public class ActivityLogListMessage extends AbstractUAMSMessage {

	/**
	 * Starts empty, so JSON without "messages" yields no beans rather than a null list.
	 */
	private List<ActivityLogMessage> messages = new ArrayList<>();

	public ActivityLogListMessage() {
		super(UAMSMessageType.LOG_ACTIVITIES);
	}

	public void setMessages(List<ActivityLogMessage> messages) {
		this.messages = messages;
	}

	/**
	 * Overwrites each held message's application id with the given one, whatever the JSON carried,
	 * and each bean gets its own time-based id.
	 */
	public List<ActivityLogBean> toActivityBeans(byte[] applicationId) {
		List<ActivityLogBean> beans = new ArrayList<>();
		for (ActivityLogMessage message : messages) {
			message.setApplicationId(applicationId);
			beans.add(message.toActivityLogbean());
		}
		return beans;
	}
}
