package com.lanrelor.uams.api.impl;

import com.lanrelor.uams.api.UAMSApi;
import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.client.UAMSClient;
import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.lanrelor.uams.message.impl.FetchLogByReferenceIdMessage;
import com.lanrelor.uams.message.impl.FetchLogByUserNameMessage;
import com.nhb.common.async.BaseRPCFuture;
import com.nhb.common.async.Callback;
import com.nhb.common.data.PuObject;
import com.nhb.messaging.http.HttpAsyncFuture;
import com.nhb.messaging.http.HttpClientHelper;

import java.util.Collection;

import org.apache.http.HttpResponse;

public class UAMSApiImpl implements UAMSApi {

	private UAMSClient client;

	/**
	 * Each instance builds and owns its own UAMSClient, so every UAMSApiImpl holds a separate
	 * client until close() is called.
	 */
	public UAMSApiImpl() {
		this.client = new UAMSClient();
	}

	@Override
	public void logActivity(ActivityLogMessage logMessage) {
		this.client.send(logMessage);
	}

	/**
	 * The whole list is passed to the same client in a single send call.
	 */
	@Override
	public void logListActivity(ActivityLogListMessage logMessages) {
		this.client.send(logMessages);
	}

	@Override
	public Collection<ActivityLogBean> fetchLogByUserName(FetchLogByUserNameMessage message, String uri) {
		BaseRPCFuture futureResult = new BaseRPCFuture();
		HttpClientHelper httpclient = new HttpClientHelper();
		PuObject data = new PuObject();
		HttpAsyncFuture futureResult2 = httpclient.executeAsyncGet(uri, data);
		futureResult2.setCallback(new Callback<HttpResponse>() {

			@Override
			public void apply(HttpResponse result) {
				// the response is not processed
			}
		});
		return null;
	}

	@Override
	public Collection<ActivityLogBean> fetchLogByReferenceId(FetchLogByReferenceIdMessage referenceId, String uri) {
		return null;
	}

	/**
	 * Closes the client this instance created, so call it once, when no more messages will be
	 * logged through this object.
	 */
	@Override
	public void close() {
		this.client.close();
	}
}
