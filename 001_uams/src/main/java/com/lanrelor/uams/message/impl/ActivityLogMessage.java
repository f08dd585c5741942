/*
 * One activity log as a client sends it, with setters for its fields; the receiving side turns it
 * into an ActivityLogBean.
 */
package com.lanrelor.uams.message.impl;

import com.datastax.driver.core.utils.UUIDs;
import com.google.gson.Gson;
import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.message.AbstractUAMSMessage;
import com.lanrelor.uams.message.UAMSMessageType;

public class ActivityLogMessage extends AbstractUAMSMessage {

	/**
	 * This plain Gson keeps Java field names, and these match the bean's field names, so the copy
	 * pairs fields by name. A field renamed on one side only is silently dropped, and messageId is
	 * ignored because the bean has no such field.
	 */
	private static final Gson GSON = new Gson();

	private String userName;
	private String referenceId;
	private int activityType;
	private String content;
	private String description;

	public ActivityLogMessage() {
		super(UAMSMessageType.LOG_ACTIVITY);
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * A new log of this message's application with the same fields, its own time-based id and the current time.
	 */
	public ActivityLogBean toActivityLogbean() {
		// The intermediate JSON holds keys such as userName, activityType and applicationId, which
		// the bean reads back into its fields of the same names.
		ActivityLogBean bean = GSON.fromJson(GSON.toJson(this), ActivityLogBean.class);
		bean.setId(UUIDs.timeBased());
		// unixTimestamp gives the milliseconds encoded in the time-based UUID, so the timestamp
		// always equals the id's own time.
		bean.setTimestamp(UUIDs.unixTimestamp(bean.getId()));
		return bean;
	}
}
