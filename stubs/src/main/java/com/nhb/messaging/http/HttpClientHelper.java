// Stand-in for nhb-common's HttpClientHelper: GET requests with Apache HttpClient, JSON replies as PuObjects.
package com.nhb.messaging.http;

import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;
import com.nhb.common.data.PuValue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpClientHelper {

	public static HttpResponse executeGet(String uri, PuObject params) {
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			URIBuilder builder = new URIBuilder(uri);
			for (Map.Entry<String, PuValue> entry : params) {
				builder.addParameter(entry.getKey(), entry.getValue().getString());
			}
			try (CloseableHttpResponse response = client.execute(new HttpGet(builder.build()))) {
				response.setEntity(new BufferedHttpEntity(response.getEntity()));
				return response;
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The future completes with the response, or with null when the request fails. */
	public HttpAsyncFuture executeAsyncGet(String uri, PuObject params) {
		HttpAsyncFuture future = new HttpAsyncFuture();
		CompletableFuture.supplyAsync(() -> executeGet(uri, params)).whenComplete((response, error) -> future.complete(response));
		return future;
	}

	/** The JSON body as a PuObject; null for no response or an empty body. */
	public static PuElement handleResponse(HttpResponse response) {
		try {
			String body = response == null ? "" : EntityUtils.toString(response.getEntity());
			return body.isEmpty() ? null : PuObject.fromJSON(body);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
