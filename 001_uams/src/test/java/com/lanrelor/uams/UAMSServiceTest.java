/*
 * Runs the service end to end. A Mario server is started from conf/extension.json, a UAMSClient
 * writes to Kafka, and HTTP GETs read back through the handler. Logs reach storage asynchronously,
 * so each read polls until the expected count appears. A random application id per run keeps the
 * counts apart from earlier runs, and the endpoints named in the config files must be reachable.
 */
package com.lanrelor.uams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrelor.uams.client.UAMSClient;
import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.lanrelor.uams.statics.DF;
import com.mario.Mario;
import com.nhb.common.data.MapTuple;
import com.nhb.common.data.PuObject;
import com.nhb.common.utils.Converter;
import com.nhb.messaging.http.HttpClientHelper;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UAMSServiceTest {

	private static final UUID APPLICATION = UUID.randomUUID();
	private static Mario mario;
	private static UAMSClient client;

	@BeforeClass
	public static void start() throws Exception {
		mario = new Mario("conf/extension.json");
		Properties properties = new Properties();
		properties.load(new FileInputStream("conf/producer.properties"));
		client = new UAMSClient(Converter.uuidToBytes(APPLICATION), properties, "gaia.uams");
	}

	@AfterClass
	public static void stop() {
		client.close();
		mario.close();
	}

	/**
	 * Arguments pair as user name, then reference id; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last pair.
	 */
	private static List<ActivityLogMessage> logs(String... userAndReferenceIds) {
		List<ActivityLogMessage> messages = new ArrayList<>();
		for (int i = 0; i < userAndReferenceIds.length; i += 2) {
			ActivityLogMessage message = new ActivityLogMessage();
			message.setUserName(userAndReferenceIds[i]);
			message.setReferenceId(userAndReferenceIds[i + 1]);
			// Fixed values that logActivityStoresEveryField checks in the stored log.
			message.setActivityType(7);
			message.setContent("content");
			message.setDescription("description");
			messages.add(message);
		}
		return messages;
	}

	private static void send(List<ActivityLogMessage> messages) {
		ActivityLogListMessage list = new ActivityLogListMessage();
		list.setMessages(messages);
		client.send(list);
	}

	private static PuObject get(PuObject params) {
		// Unwraps the "data" object of the handler's reply.
		return ((PuObject) HttpClientHelper.handleResponse(HttpClientHelper.executeGet("http://localhost:8080/uams", params))).getPuObject("data");
	}

	/**
	 * Polls up to 120 times, 500 ms apart (about a minute), until count reaches the target, then
	 * reads once more. On timeout it returns whatever is there, and the caller's assertions fail.
	 */
	private static PuObject fetch(long count, Object... query) throws InterruptedException {
		PuObject params = PuObject.fromObject(new MapTuple(query));
		// Passed as text, because HTTP parameters are text.
		params.set("applicationId", APPLICATION.toString());
		for (int i = 0; i < 120 && Long.parseLong(get(params).getString("count")) < count; i++) {
			Thread.sleep(500);
		}
		return get(params);
	}

	@Test
	public void logActivityStoresEveryField() throws Exception {
		client.send(logs("alice", "a-1").get(0));
		PuObject data = fetch(1, "type", "fetch-log-by-username", "userName", "alice");
		assertEquals("1", data.getString("count"));
		// The expected text lists the keys in ActivityLogBean's field order, so a reply with a
		// different key order fails this check.
		assertTrue(data.toJSON().contains("\"application_id\":\"" + APPLICATION + "\",\"user_name\":\"alice\",\"reference_id\":\"a-1\","
				+ "\"activity_type\":7,\"content\":\"content\",\"description\":\"description\""));
	}

	@Test
	public void logActivitiesThenFetchAPageByUserName() throws Exception {
		// bob gets b-1, b-2 and b-3, and carol gets one log. With newest first, start 1 skips b-3
		// and display 1 returns b-2, while count stays 3.
		send(logs("bob", "b-1", "bob", "b-2", "carol", "b-2", "bob", "b-3"));
		PuObject data = fetch(3, "type", "fetch-log-by-username", "userName", "bob", "start", "1", "display", "1");
		assertEquals("3", data.getString("count"));
		assertEquals(1, data.getPuObjectList("logs").size());
		assertEquals("b-2", data.getPuObjectList("logs").get(0).getString(DF.REFERENCE_ID));
	}

	@Test
	public void fetchAPageByReferenceId() throws Exception {
		send(logs("dave", "d-1", "erin", "d-1", "erin", "d-2"));
		// d-1 belongs to dave, then to erin. With start 0 and display 1, only the newest, erin's,
		// comes back, while count is 2.
		PuObject data = fetch(2, "type", "fetch-log-by-reference-id", "referenceId", "d-1", "display", "1");
		assertEquals("2", data.getString("count"));
		assertEquals(1, data.getPuObjectList("logs").size());
		assertEquals("erin", data.getPuObjectList("logs").get(0).getString(DF.USER_NAME));
	}
}
