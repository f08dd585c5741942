/*
 * Stores a single activity log message as one bean through the activity model. The insert result
 * is only logged at debug level, and null is returned as the reply.
 */
package com.lanrelor.uams.processor.impl;

import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.lanrelor.uams.processor.AbstractUAMSProcessor;
import com.nhb.common.data.PuElement;

public class LogActivity extends AbstractUAMSProcessor<ActivityLogMessage> {

	@Override
	protected PuElement execute(ActivityLogMessage request) {
		boolean result = this.getActivityModel().insert(request.toActivityLogbean());
		this.getLogger().debug("log activity {}", result);
		return null;
	}

}
