// Stand-in for nhb-common's HttpAsyncFuture: the pending response of an asynchronous request.
package com.nhb.messaging.http;

import com.nhb.common.async.Callback;

import java.util.concurrent.CompletableFuture;

import org.apache.http.HttpResponse;

public class HttpAsyncFuture extends CompletableFuture<HttpResponse> {

	public void setCallback(Callback<HttpResponse> callback) {
		this.thenAccept(callback::apply);
	}
}
