// Stand-in for the Mario application server: loads the handler that an extension.json names, gives it its
// Cassandra datasources, calls init, then runs an HTTP gateway and a Kafka gateway into handle.
package com.mario;

import com.mario.config.gateway.GatewayType;
import com.mario.entity.impl.BaseMessageHandler;
import com.mario.entity.message.KafkaMessage;
import com.mario.entity.message.Message;
import com.nhb.common.BaseLoggable;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;
import com.nhb.common.db.cassandra.CassandraDatasource;
import com.nhb.common.utils.Initializer;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;

public class Mario extends BaseLoggable implements Closeable {

	private final Map<String, CassandraDatasource> datasources = new ConcurrentHashMap<>();
	private final HttpServer httpServer;
	private final Thread kafkaGateway;
	private volatile boolean running = true;

	public Mario(String extensionFile) throws Exception {
		PuObject config = PuObject.fromJSON(Files.readString(Paths.get(extensionFile)));
		BaseMessageHandler handler = (BaseMessageHandler) Class.forName(config.getString("handler")).getDeclaredConstructor().newInstance();
		Initializer.bootstrap(handler.getClass());
		handler.setApi(name -> datasources.computeIfAbsent(name, key -> new CassandraDatasource(config.getPuObject("datasources").getPuObject(key))));
		handler.init(config.getPuObject("initParams"));

		PuObject http = config.getPuObject("http");
		httpServer = HttpServer.create(new InetSocketAddress(http.getInteger("port")), 0);
		httpServer.createContext(http.getString("path"), exchange -> {
			PuObject params = new PuObject();
			for (NameValuePair pair : URLEncodedUtils.parse(exchange.getRequestURI(), StandardCharsets.UTF_8)) {
				params.set(pair.getName(), pair.getValue());
			}
			PuElement reply = handler.handle(new Message(GatewayType.HTTP, params));
			byte[] body = (reply == null ? "" : reply.toJSON()).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		httpServer.start();

		PuObject kafka = config.getPuObject("kafka");
		kafkaGateway = new Thread(() -> {
			try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(kafka.getPuObject("consumer").toMap())) {
				consumer.subscribe(List.of(kafka.getString("topic")));
				getLogger().info("Kafka gateway consuming {}", kafka.getString("topic"));
				while (running) {
					for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(200))) {
						try {
							handler.handle(new KafkaMessage(record.key(), record.value()));
						} catch (RuntimeException e) {
							getLogger().error("cannot handle " + record.value(), e);
						}
					}
				}
			}
		}, "kafka-gateway");
		kafkaGateway.start();
	}

	@Override
	public void close() {
		running = false;
		try {
			kafkaGateway.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		httpServer.stop(0);
		datasources.values().forEach(CassandraDatasource::close);
	}

	public static void main(String[] args) throws Exception {
		Mario mario = new Mario(args.length > 0 ? args[0] : "conf/extension.json");
		Runtime.getRuntime().addShutdownHook(new Thread(mario::close));
	}
}
