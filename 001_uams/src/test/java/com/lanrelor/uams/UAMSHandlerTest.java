/*
 * Tests UAMSHandler's init and dispatch with no server. The helper builds init params whose
 * "commands" map message type names to processor class names, gives the handler an api that
 * returns null for every name, and calls init before any handle. Requests go in as HTTP PuObjects
 * or as Kafka records.
 */
package com.lanrelor.uams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanrelor.uams.message.UAMSMessage;
import com.lanrelor.uams.processor.UAMSProcessor;
import com.mario.config.gateway.GatewayType;
import com.mario.entity.message.KafkaMessage;
import com.mario.entity.message.Message;
import com.nhb.common.data.MapTuple;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;

import org.junit.Test;

public class UAMSHandlerTest {

	/**
	 * last is static because the handler creates its own Recorder from the class name, which
	 * leaves the test no reference to that instance.
	 */
	public static class Recorder implements UAMSProcessor {

		static UAMSMessage last;

		@Override
		public PuElement process(UAMSMessage object) {
			last = object;
			return null;
		}
	}

	private static UAMSHandler handler(Object... commands) {
		PuObject initParams = new PuObject();
		// MapTuple pairs the arguments as key, value, key, value.
		initParams.set("commands", PuObject.fromObject(new MapTuple(commands)));
		UAMSHandler handler = new UAMSHandler();
		handler.setApi(name -> null);
		handler.init(initParams);
		return handler;
	}

	@Test
	public void initMapsEachTypeToItsProcessorAndSkipsUnknownKeys() {
		// The class name with spaces around it still resolves. The unknown type key with a missing
		// class does not abort init, unlike a missing class under a known type.
		UAMSHandler handler = handler("fetch-log-by-username", "com.lanrelor.uams.processor.impl.FetchLogByUserName",
				"fetch-log-by-reference-id", " com.lanrelor.uams.processor.impl.FetchLogByReferenceId ", "no-such-type", "com.nowhere.Missing");
		for (String type : new String[] { "fetch-log-by-username", "fetch-log-by-reference-id" }) {
			// Status 1 without a user name or reference id, 2 when the query fails.
			PuObject request = PuObject.fromObject(new MapTuple(new Object[] { "type", type }));
			assertEquals("{\"status\":1}", handler.handle(new Message(GatewayType.HTTP, request)).toJSON());
			// Setting both keys lets one request serve either fetch type.
			request.set("userName", "u");
			request.set("referenceId", "r");
			assertEquals("{\"status\":2}", handler.handle(new Message(GatewayType.HTTP, request)).toJSON());
		}
	}

	@Test(expected = RuntimeException.class)
	public void initAbortsOnAClassThatCannotBeFound() {
		handler("log-activity", "com.nowhere.Missing");
	}

	@Test
	public void recordKeyBecomesTheMessageIdOnlyOfAMessageWithNone() {
		UAMSHandler handler = handler("log-activity", Recorder.class.getName());
		handler.handle(new KafkaMessage("key", "{\"type\":\"log-activity\"}"));
		assertEquals("key", Recorder.last.getMessageId());
		handler.handle(new KafkaMessage("key", "{\"type\":\"log-activity\",\"messageId\":\"own\"}"));
		assertEquals("own", Recorder.last.getMessageId());
		// Cleared so that the null check below proves the processor was not called for an
		// undecodable value.
		Recorder.last = null;
		assertNull(handler.handle(new KafkaMessage("key", "not a message")));
		assertNull(Recorder.last);
	}
}
