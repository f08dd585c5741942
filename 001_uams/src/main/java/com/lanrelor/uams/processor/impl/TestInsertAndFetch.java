/*
 * Command processor holding an application id, a default topic and a UAMS client field. Its
 * execute fills a local Properties object and returns null as the response.
 */
package com.lanrelor.uams.processor.impl;

import com.lanrelor.uams.client.UAMSClient;
import com.nhb.common.utils.Converter;
import com.nhb.strategy.CommandController;
import com.nhb.strategy.CommandProcessor;
import com.nhb.strategy.CommandRequestParameters;
import com.nhb.strategy.CommandResponseData;

import java.util.Properties;
import java.util.UUID;

public class TestInsertAndFetch implements CommandProcessor {

	/**
	 * Kept as the byte form of a UUID, the form UAMSClient takes its application id in in the test
	 * classes.
	 */
	private byte[] applicationId = Converter.uuidToBytes(UUID.fromString("00000000-0000-0000-0000-000000000000"));
	private String defaultTopic = "gaia.uams";

	private UAMSClient uamsClient;

	@Override
	public CommandResponseData execute(CommandController context, CommandRequestParameters request) {
		Properties properties = new Properties();
		properties.setProperty("", "");
		return null;
	}
}
