// Stand-in for nhb-common's NHBHttpTestCase: a JUnit 4 base that sends GET requests to one endpoint.
package com.nhb.common.test;

import com.nhb.common.BaseLoggable;
import com.nhb.common.data.PuObject;
import com.nhb.common.utils.Initializer;
import com.nhb.messaging.http.HttpClientHelper;

import org.apache.http.HttpResponse;
import org.junit.Before;

public abstract class NHBHttpTestCase extends BaseLoggable {

	private String host;
	private int port;
	private String path;

	protected NHBHttpTestCase() {
		Initializer.bootstrap(this.getClass());
	}

	@Before
	public void setUp() throws Exception {
		this.customSetUp();
	}

	protected abstract void customSetUp() throws Exception;

	public void setEndpoint(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDefaultHttpEndpoint() {
		return "http://" + host + ":" + port + path;
	}

	public HttpResponse executeGet(String endpoint, PuObject params) {
		return HttpClientHelper.executeGet(endpoint, params);
	}
}
