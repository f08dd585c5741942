/*
 * Answers a request for one page of a user's activity logs within an application. The logs from
 * the model become PuObjects under "data", with a separately queried total count and a status
 * code.
 */
package com.lanrelor.uams.processor.impl;

import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.message.impl.FetchLogByUserNameMessage;
import com.lanrelor.uams.processor.AbstractUAMSProcessor;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FetchLogByUserName extends AbstractUAMSProcessor<FetchLogByUserNameMessage> {

	@Override
	protected PuElement execute(FetchLogByUserNameMessage request) {
		int start = request.getStart();
		int display = request.getDisplay();
		String userName = request.getUserName();
		// 0x01 means userName was null and no "data" is set. 0x00 means logs and count were both
		// fetched, 0x02 the log query failed.
		int status = 0x01;

		PuObject result = new PuObject();

		if (userName != null) {
			// The application UUID comes first here, while the count query below takes the user
			// name first; keep each order when editing.
			Collection<ActivityLogBean> logs = this.getActivityModel().fetchLogByUserName(request.getApplicationUUID(),
			        request.getUserName(), start, display);
			// Null means the query failed, so the reply carries status 0x02 and no data, and the
			// count query never runs.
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
			// The count ignores start and display, so it gives the total for the user, not the
			// size of this page.
			data.set("count", this.getActivityModel().getTotalLogByUserName(userName, request.getApplicationUUID()));
			result.set("data", data);
			status = 0x00;
		}

		result.set("status", status);
		this.getLogger().debug("result: {}", result);
		return result;
	}

}
