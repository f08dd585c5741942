/*
 * Publishes the UAMS messages of one application to a Kafka topic. send stamps the client's
 * application id onto the message, serializes it with UAMSMessageHelper and hands the text to the
 * producer, with the message id as the record key. The client owns its producer, so close must be
 * called to flush pending sends and release it. The no-argument constructor reads
 * conf/producer.properties relative to the working directory.
 */
package com.lanrelor.uams.client;

import com.lanrelor.uams.message.AbstractUAMSMessage;
import com.lanrelor.uams.message.UAMSMessageHelper;
import com.nhb.common.utils.Converter;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.UUID;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;

/**
 * Sends messages of one application to the service's Kafka topic, as JSON keyed by their message id.
 */
public class UAMSClient implements Closeable {

	private final byte[] applicationId;
	private final String defaultTopic;
	private final KafkaProducer<String, String> producer;

	public UAMSClient() {
		this(Converter.uuidToBytes(UUID.fromString("00000000-0000-0000-0000-000000000000")),
				loadProperties("conf/producer.properties"), "gaia.uams");
	}

	public UAMSClient(byte[] applicationId, Properties producerProperties, String defaultTopic) {
		this.applicationId = applicationId;
		this.defaultTopic = defaultTopic;
		// The properties must name string key and value serializers, because none are passed to
		// the producer here.
		this.producer = new KafkaProducer<>(producerProperties);
	}

	private static Properties loadProperties(String file) {
		Properties properties = new Properties();
		try (InputStream is = new FileInputStream(file)) {
			properties.load(is);
		} catch (IOException e) {
			// A missing or unreadable file makes construction fail with this unchecked exception.
			throw new UncheckedIOException(e);
		}
		return properties;
	}

	public byte[] getApplicationId() {
		return applicationId;
	}

	public void send(AbstractUAMSMessage message) {
		// Overwrites any application id the caller set, so every message sent through one client
		// carries the same application.
		message.setApplicationId(applicationId);
		// The key is null unless a message id was set beforehand. send is asynchronous and its
		// result is not awaited, so delivery errors are not reported here.
		this.producer.send(new ProducerRecord<>(defaultTopic, message.getMessageId(), UAMSMessageHelper.serialize(message)));
	}

	@Override
	public void close() {
		this.producer.close();
	}
}
