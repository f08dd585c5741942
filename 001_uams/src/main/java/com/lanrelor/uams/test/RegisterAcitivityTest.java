/*
 * Standalone program that sends one batch of ten activity log messages through a UAMSClient and
 * prints the elapsed time. The constructor loads producer settings from conf/producer.properties
 * relative to the working directory, logs each entry and builds the client. run assembles and
 * sends the batch. close shuts the client down, and try-with-resources in main calls it once
 * timing ends.
 */
package com.lanrelor.uams.test;

import com.lanrelor.uams.client.UAMSClient;
import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.nhb.common.BaseLoggable;
import com.nhb.common.utils.Converter;
import com.nhb.common.utils.Initializer;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class RegisterAcitivityTest extends BaseLoggable implements Closeable {

	private byte[] applicationId = Converter.uuidToBytes(UUID.fromString("00000000-0000-0000-0000-000000000000"));
	private String defaultTopic = "gaia.uams";

	private UAMSClient uamsClient;

	static {
		// A static initializer, so this call completes once at class load, before main and before
		// the constructor logs anything.
		Initializer.bootstrap(RegisterAcitivityTest.class);
	}

	public RegisterAcitivityTest(String[] args) throws IOException {
		Properties properties = new Properties();
		try (InputStream is = new FileInputStream("conf/producer.properties")) {
			properties.load(is);
			this.getLogger().debug("init producer with properties: {");
			for (Object key : properties.keySet()) {
				// The cast holds because Properties.load stores only String keys.
				this.getLogger().debug("\t" + key + " : " + properties.getProperty((String) key));
			}
			this.getLogger().debug("}");
			// Built inside the try, so a failed read throws IOException out of the constructor
			// before any client exists.
			this.uamsClient = new UAMSClient(this.applicationId, properties, this.defaultTopic);
		}
	}

	private void run() {
		ActivityLogListMessage messages = new ActivityLogListMessage();
		List<ActivityLogMessage> list = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			ActivityLogMessage activityLogMessage = new ActivityLogMessage();
			activityLogMessage.setActivityType(0x01);
			activityLogMessage.setContent("content");
			activityLogMessage.setDescription("description");
			activityLogMessage.setReferenceId(String.valueOf(i));
			activityLogMessage.setUserName("sample_user");
			list.add(activityLogMessage);
		}
		messages.setMessages(list);
		uamsClient.send(messages);
	}

	@Override
	public void close() throws IOException {
		uamsClient.close();
		getLogger().info("---- DONE ----");
	}

	public static void main(String[] args) throws IOException {
		try (RegisterAcitivityTest test = new RegisterAcitivityTest(args);) {
			long t1 = System.nanoTime();
			// The bound of 1 runs run once; raising it sends that many batches of ten within the
			// timed span.
			for (int i = 0; i < 1; i++) {
				test.run();
			}
			long t2 = System.nanoTime();
			// Dividing nanoseconds by 1,000,000 gives milliseconds, e.g. 2,500,000 ns prints
			// 2.5ms. The span covers building and sending but not closing the client, which
			// happens when the try block exits.
			System.out.println("time: " + ((double) (t2 - t1) / 1000000) + "ms");
		}
	}
}
