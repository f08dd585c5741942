/*
 * Routes incoming gateway messages to processors chosen by message type. During init, a "commands"
 * map in the init parameters binds type names to processor class names; each class is created by
 * reflection and stored. handle then deserializes each message, looks up the processor for its
 * type and returns that processor's result. It also builds the Cassandra-backed ModelFactory that
 * processors reach through getModelFactory.
 */
package com.lanrelor.uams;

import com.lanrelor.uams.message.AbstractUAMSMessage;
import com.lanrelor.uams.message.UAMSMessage;
import com.lanrelor.uams.message.UAMSMessageHelper;
import com.lanrelor.uams.message.UAMSMessageType;
import com.lanrelor.uams.processor.UAMSHasContextProcessor;
import com.lanrelor.uams.processor.UAMSProcessor;
import com.mario.config.gateway.GatewayType;
import com.mario.entity.impl.BaseMessageHandler;
import com.mario.entity.message.KafkaMessage;
import com.mario.entity.message.Message;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;
import com.nhb.common.data.PuObjectRO;
import com.nhb.common.data.PuValue;
import com.nhb.common.db.cassandra.daos.CassandraDAOFactory;
import com.nhb.common.db.models.ModelFactory;

import java.util.HashMap;
import java.util.Map;

public class UAMSHandler extends BaseMessageHandler {

    /**
     * Filled only in init and read by handle; a type with no entry here makes handle warn and
     * return null.
     */
    private final Map<UAMSMessageType, UAMSProcessor> processors = new HashMap<>();

    private ModelFactory modelFactory;

    @Override
    public void init(PuObjectRO initParams) {
        if (initParams != null && initParams.variableExists("commands")) {
            PuObject commands = initParams.getPuObject("commands");

            for (Map.Entry<String, PuValue> entry : commands) {
                // Keys that forName does not map to a type are only logged and skipped, so a
                // misspelled command name loads no processor and raises no error.
                UAMSMessageType messageType = UAMSMessageType.forName(entry.getKey());
                this.getLogger().debug("message type with key {} is {}", entry.getKey(), (messageType == null ? "null" : "not null"));
                if (messageType != null) {
                    this.getLogger().debug("name:======= {}", messageType.name());
                    // The value is trimmed so that stray whitespace around a configured class name
                    // does not make Class.forName fail.
                    String className = entry.getValue().getString();
                    if (className != null) {
                        className = className.trim();
                    }
                    try {
                        UAMSProcessor processor = (UAMSProcessor) Class.forName(className).newInstance();
                        // Context-aware processors get this handler, which lets them call
                        // getModelFactory later.
                        if (processor instanceof UAMSHasContextProcessor) {
                            ((UAMSHasContextProcessor) processor).setContext(this);
                        }
                        this.processors.put(messageType, processor);
                    } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                        // Any class that cannot be loaded or created aborts the whole init, so no
                        // partial processor map is left behind.
                        throw new RuntimeException("Error while creating processor instance", e);
                    }
                }
            }
        }
        // Built after the processors because it does not depend on them; the handler's own class
        // loader is used to load model classes.
        this.modelFactory = new ModelFactory();
        this.modelFactory.setClassLoader(this.getClass().getClassLoader());
        // The "cassandra" init parameter names the data source that every model's DAOs will use.
        this.modelFactory.setCassandraDAOFactory(new CassandraDAOFactory(this.getApi().getCassandraDataSource(initParams.getString("cassandra"))));
    }

    @Override
    public PuElement handle(Message message) {
        if (message.getData() != null) {
            this.getLogger().debug("handing message: {}", message.getData());
            GatewayType gatewayType = message.getGatewayType();
            this.getLogger().debug("gatewayTpe: {}", gatewayType);

            // The gateway type is passed so the helper can decode the payload in the form that
            // gateway delivers.
            UAMSMessage request = UAMSMessageHelper.deserialize(message.getData(), gatewayType);
            if (request != null) {
                UAMSProcessor processor = this.processors.get(request.getType());
                if (processor != null) {
                    // A Kafka record key becomes the message id only when the request has none and
                    // the request is an AbstractUAMSMessage; messages from other gateways keep a
                    // null id.
                    if (request instanceof AbstractUAMSMessage && request.getMessageId() == null) {
                        if (message instanceof KafkaMessage) {
                            UAMSMessageHelper.setMessageId((AbstractUAMSMessage) request, ((KafkaMessage) message).getKey());
                        }
                    }
                    return processor.process(request);
                }
                this.getLogger().warn("No processor has been assigned to handle the message type " + request.getType());
            }
        }
        // Null is returned when there is no data, deserialization yields null, or no processor
        // matches the type.
        return null;
    }

    public ModelFactory getModelFactory() {
        return modelFactory;
    }
}
