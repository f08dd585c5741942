/*
 * Client-side operations of UAMS: logging one activity or a list of them, and fetching a page of
 * logs by user name or by reference id from the service named by uri. close releases whatever an
 * implementation holds.
 */
package com.lanrelor.uams.api;

import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.lanrelor.uams.message.impl.FetchLogByReferenceIdMessage;
import com.lanrelor.uams.message.impl.FetchLogByUserNameMessage;

import java.util.Collection;

public interface UAMSApi {

	void logActivity(ActivityLogMessage logMessage);

	void logListActivity(ActivityLogListMessage logMessages);

	Collection<ActivityLogBean> fetchLogByUserName(FetchLogByUserNameMessage message, String uri);

	Collection<ActivityLogBean> fetchLogByReferenceId(FetchLogByReferenceIdMessage message, String uri);

	void close();
}
