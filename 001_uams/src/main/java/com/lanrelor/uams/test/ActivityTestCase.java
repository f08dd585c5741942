/*
 * JUnit tests that drive the activity service: one sends a batch of activity logs through a
 * UAMSClient, and the other queries logs by user name over HTTP. customSetUp reads a properties
 * file named by the junit.propertiesFile system property. That file supplies the application id,
 * topic, producer settings file and HTTP endpoint. init fills those fields, and only afterward is
 * the client built from them. tearDown closes the client after each test.
 */
package com.lanrelor.uams.test;

import com.lanrelor.uams.client.UAMSClient;
import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.nhb.common.data.MapTuple;
import com.nhb.common.data.PuObject;
import com.nhb.common.test.NHBHttpTestCase;
import com.nhb.common.utils.Converter;
import com.nhb.messaging.http.HttpClientHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * JVM order follows the order the JVM returns the methods, which can differ from source order and
 * between runs, so the fetch test cannot count on the insert test having run first.
 */
@FixMethodOrder(MethodSorters.JVM)
public class ActivityTestCase extends NHBHttpTestCase {

    private Properties properties;

    private byte[] applicationId;
    private String defaultTopic;
    private Properties producerProperties;

    private UAMSClient uamsClient;

    @Override
    protected void customSetUp() throws Exception {
        this.properties = new Properties();
        // If the property is missing, this is null and the FileInputStream constructor throws
        // NullPointerException, which the IOException catch does not wrap.
        String junitPropertiesFile = System.getProperty("junit.propertiesFile");
        try (InputStream is = new FileInputStream(junitPropertiesFile)) {
            this.properties.load(is);
            // init only reads the loaded properties; a failure reading the producer file arrives
            // already wrapped as RuntimeException and passes through this catch unchanged.
            init();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Must follow init, which sets applicationId, producerProperties and defaultTopic.
        this.uamsClient = new UAMSClient(this.applicationId, producerProperties, this.defaultTopic);
    }

    @After
    public void tearDown() {
        // Closes the client built in customSetUp once each test finishes.
        this.uamsClient.close();
    }

    private void init() {
        String applicationIdStr = properties.getProperty("applicationId");
        // UUID.fromString throws IllegalArgumentException on a malformed value. The id is stored
        // as bytes because UAMSClient takes that form.
        this.applicationId = Converter.uuidToBytes(UUID.fromString(applicationIdStr));
        this.defaultTopic = properties.getProperty("defaultTopic");
        String producerPropertiesFile = properties.getProperty("producerFile");

        this.setEndpoint(this.properties.getProperty("http.endpoint.host"),
                Integer.valueOf(this.properties.getProperty("http.endpoint.port", "80")));
        this.setPath(this.properties.getProperty("http.endpoint.path", "/uams"));

        // A missing producerFile key gives new File(null), which throws NullPointerException
        // before any read.
        this.initProducerProperties(producerPropertiesFile);
    }

    private void initProducerProperties(String producerPropertiesFile) {
        this.producerProperties = new Properties();
        File file = new File(producerPropertiesFile);
        try (FileInputStream is = new FileInputStream(file)) {
            producerProperties.load(is);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void testInsert() {
        ActivityLogListMessage messages = new ActivityLogListMessage();
        List<ActivityLogMessage> list = new ArrayList<>();
        // All ten messages share type 0x01, content, description and user name; only the reference
        // id differs, running "0" to "9".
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
        // The batch goes out as one list message. No assertion follows, so the test passes
        // whenever send returns without throwing.
        uamsClient.send(messages);
    }

    @Test
    public void testFetchingByUserName() {
        // Every value is sent as a string. It asks for sample_user, the user testInsert writes,
        // with start 1 and display 3 as the page window.
        HttpResponse result = this.executeGet(this.getDefaultHttpEndpoint(),
                PuObject.fromObject(new MapTuple(new Object[] {
                        "activityType", "1",
                        "type", "fetch-log-by-username",
                        "applicationId", Converter.bytesToUUID(applicationId).toString(),
                        "userName", "sample_user",
                        "start", "1",
                        "display", "3" })));
        // The response body is only logged; nothing about it is checked.
        this.getLogger().debug("result: {}", HttpClientHelper.handleResponse(result));
    }
}
