/*
 * Exercises UAMSApiImpl against a live Mario started from conf/extension.json. It logs one
 * activity alone and two more as a list, polls the user-name fetch until all three appear, then
 * checks one reference-id fetch and a fetch with no user name.
 */
package com.lanrelor.uams.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrelor.uams.beans.ActivityLogBean;
import com.lanrelor.uams.message.impl.ActivityLogListMessage;
import com.lanrelor.uams.message.impl.ActivityLogMessage;
import com.lanrelor.uams.message.impl.FetchLogByReferenceIdMessage;
import com.lanrelor.uams.message.impl.FetchLogByUserNameMessage;
import com.mario.Mario;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class UAMSApiImplTest {

	private static final String URI = "http://localhost:8080/uams";

	@Test
	public void loggedActivitiesComeBackFromBothFetches() throws Exception {
		// A random user name keeps this run's logs apart from those of earlier runs.
		String user = UUID.randomUUID().toString();
		List<ActivityLogMessage> messages = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			ActivityLogMessage message = new ActivityLogMessage();
			message.setUserName(user);
			message.setReferenceId(user + "-" + i);
			message.setActivityType(3);
			message.setContent("content");
			message.setDescription("description");
			messages.add(message);
		}
		// try-with-resources stops Mario even when an assertion fails.
		try (Mario mario = new Mario("conf/extension.json")) {
			UAMSApiImpl api = new UAMSApiImpl();
			api.logActivity(messages.get(0));
			ActivityLogListMessage list = new ActivityLogListMessage();
			list.setMessages(messages.subList(1, 3));
			api.logListActivity(list);
			FetchLogByUserNameMessage byUserName = new FetchLogByUserNameMessage();
			byUserName.setUserName(user);
			List<String> referenceIds = new ArrayList<>();
			// Up to 120 rounds, 500 ms apart. The list is cleared each round, so only the latest
			// fetch counts.
			for (int i = 0; referenceIds.size() < 3 && i < 120; i++) {
				Thread.sleep(500);
				referenceIds.clear();
				api.fetchLogByUserName(byUserName, URI).forEach(log -> referenceIds.add(log.getReferenceId()));
			}
			// Expects newest first, which needs the logs stored in the order they were sent: -1,
			// then -2 and -3.
			assertEquals(List.of(user + "-3", user + "-2", user + "-1"), referenceIds);

			FetchLogByReferenceIdMessage byReferenceId = new FetchLogByReferenceIdMessage();
			byReferenceId.setReferenceId(user + "-1");
			// Not polled, because the user-name fetch above has already found this log.
			ActivityLogBean log = api.fetchLogByReferenceId(byReferenceId, URI).iterator().next();
			assertEquals(List.of(user, 3, "content", "description", new UUID(0, 0)),
					List.of(log.getUserName(), log.getActivityType(), log.getContent(), log.getDescription(), log.getApplicationId()));
			// A fetch with no user name must return an empty collection rather than fail.
			assertTrue(api.fetchLogByUserName(new FetchLogByUserNameMessage(), URI).isEmpty());
			api.close();
		}
	}
}
