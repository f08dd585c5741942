/*
 * Answers a request for one page of activity logs tied to a reference id within an application. It
 * asks the activity model for display entries from start and turns each bean into a PuObject. A
 * second query adds the total count, and both go under "data" next to a status code.
 */
package com.lanrelor.uams.processor.impl;

import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.message.impl.FetchLogByReferenceIdMessage;
import com.lanrelor.uams.processor.AbstractUAMSProcessor;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FetchLogByReferenceId extends AbstractUAMSProcessor<FetchLogByReferenceIdMessage> {

	@Override
	protected PuElement execute(FetchLogByReferenceIdMessage request) {
		String referenceId = request.getReferenceId();
		int start = request.getStart();
		int display = request.getDisplay();
		// 0x01 is returned when referenceId is null, with no "data" key. It becomes 0x00 only
		// after both queries finish, 0x02 when the log query fails.
		int status = 0x01;

		PuObject result = new PuObject();

		if (referenceId != null) {
			Collection<ActivityLogBean> logs = this.getActivityModel().fetchLogByReferenceId(referenceId,
			        request.getApplicationUUID(), start, display);
			// A null collection marks a failed query; the early return skips the count query and
			// the debug log, so the reply holds only the status.
			if (logs == null) {
				result.set("status", 0x02);
				return result;
			}
			List<PuObject> puLogs = new ArrayList<>();
			for (ActivityLogBean bean : logs) {
				puLogs.add(bean.toPuObject());
			}

			PuObject data = new PuObject();
			data.set("logs", puLogs);
			// The count query takes only the reference id and application, not start or display,
			// so it measures every match rather than this page.
			data.set("count",
			        this.getActivityModel().getTotalLogByReferenceId(referenceId, request.getApplicationUUID()));
			result.set("data", data);
			status = 0x00;
		}

		result.set("status", status);
		this.getLogger().debug("result: {}", result);
		return result;
	}

}
