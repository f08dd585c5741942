/*
 * Implements the API by passing log writes to one client created at construction and by serving
 * reads through a blocking HTTP GET. The fetch helper fills in the application id, sends the
 * message's serialized fields as query parameters, and waits on a future that an asynchronous
 * callback completes with parsed log beans. close releases the shared client.
 */
package com.lanrelor.uams.api.impl;

import com.lanrelor.uams.api.UAMSApi;
import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.client.UAMSClient;
import com.lanrelor.uams.message.AbstractUAMSMessage;
import com.lanrelor.uams.message.UAMSMessageHelper;
import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.lanrelor.uams.message.impl.FetchLogByReferenceIdMessage;
import com.lanrelor.uams.message.impl.FetchLogByUserNameMessage;
import com.nhb.common.async.BaseRPCFuture;
import com.nhb.common.async.Callback;
import com.nhb.common.data.PuObject;
import com.nhb.messaging.http.HttpClientHelper;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.HttpResponse;

public class UAMSApiImpl implements UAMSApi {

	/**
	 * Shared by both write methods and by fetch, which reads the application id from it; owned by
	 * this instance and closed in close.
	 */
	private UAMSClient client;

	public UAMSApiImpl() {
		this.client = new UAMSClient();
	}

	@Override
	public void logActivity(ActivityLogMessage logMessage) {
		this.client.send(logMessage);
	}

	@Override
	public void logListActivity(ActivityLogListMessage logMessages) {
		this.client.send(logMessages);
	}

	@Override
	public Collection<ActivityLogBean> fetchLogByUserName(FetchLogByUserNameMessage message, String uri) {
		return fetch(message, uri);
	}

	@Override
	public Collection<ActivityLogBean> fetchLogByReferenceId(FetchLogByReferenceIdMessage message, String uri) {
		return fetch(message, uri);
	}

	/**
	 * Sends the message's fields as the GET's parameters and waits for the reply's logs, which are empty
	 * when the request fails or the reply has no data.
	 */
	private Collection<ActivityLogBean> fetch(AbstractUAMSMessage message, String uri) {
		BaseRPCFuture<Collection<ActivityLogBean>> futureResult = new BaseRPCFuture<>();
		HttpClientHelper httpclient = new HttpClientHelper();
		// When the message has no application UUID, it gets the client's application id; the
		// caller's message object is changed in place.
		if (message.getApplicationUUID() == null) {
			message.setApplicationId(this.client.getApplicationId());
		}
		PuObject data = PuObject.fromJSON(UAMSMessageHelper.serialize(message));
		httpclient.executeAsyncGet(uri, data).setCallback(new Callback<HttpResponse>() {

			@Override
			public void apply(HttpResponse result) {
				Collection<ActivityLogBean> logs = new ArrayList<>();
				try {
					PuObject response = (PuObject) HttpClientHelper.handleResponse(result);
					// A null reply or one without a "data" field leaves the list empty instead of
					// failing.
					if (response != null && response.variableExists("data")) {
						for (PuObject log : response.getPuObject("data").getPuObjectList("logs")) {
							logs.add(ActivityLogBean.fromPuObject(log));
						}
					}
				} finally {
					// Completing in finally lets the join below return even if parsing throws,
					// with whatever logs were added before the error.
					futureResult.complete(logs);
				}
			}
		});
		// Blocks the calling thread until the callback completes the future.
		return futureResult.join();
	}

	@Override
	public void close() {
		this.client.close();
	}
}
