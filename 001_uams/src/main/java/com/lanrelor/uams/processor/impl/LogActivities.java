/*
 * Stores a batch of activity log messages. The list is turned into beans using the request's
 * application id and inserted in one model call. The outcome is only logged, and execute returns
 * null as the reply.
 */
package com.lanrelor.uams.processor.impl;

import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.processor.AbstractUAMSProcessor;
import com.nhb.common.data.PuElement;

public class LogActivities extends AbstractUAMSProcessor<ActivityLogListMessage> {

	@Override
	protected PuElement execute(ActivityLogListMessage request) {
		boolean result = this.getActivityModel().insert(request.toActivityBeans(request.getApplicationId()));
		this.getLogger().debug("insert activities {}", result ? "successful" : "failed");
		return null;
	}
}
