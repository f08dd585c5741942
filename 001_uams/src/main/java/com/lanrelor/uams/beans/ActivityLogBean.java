/*
 * Holds one activity log and converts it to and from a PuObject through JSON text, so one Gson
 * instance decides both the key names and the value formats in each direction.
 * CassandraActivityDAO writes and reads rows through these conversions, while ActivityLogMessage
 * builds new beans with its own Gson.
 */
package com.lanrelor.uams.beans;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nhb.common.data.PuObject;

import java.util.UUID;

/**
 * One stored activity log. Its PuObject keys are the DF keys: the field names in lower case with underscores.
 */
public class ActivityLogBean {

	/**
	 * The field applicationId becomes the key application_id and activityType becomes
	 * activity_type, so renaming a field changes the key that its stored column must match.
	 */
	private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

	private UUID id;
	private UUID applicationId;
	private String userName;
	private String referenceId;
	private int activityType;
	private String content;
	private String description;
	private long timestamp;

	public UUID getId() {
		return id;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	public UUID getApplicationId() {
		return applicationId;
	}

	public String getUserName() {
		return userName;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public int getActivityType() {
		return activityType;
	}

	public String getContent() {
		return content;
	}

	public String getDescription() {
		return description;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public PuObject toPuObject() {
		return PuObject.fromJSON(GSON.toJson(this));
	}

	public static ActivityLogBean fromPuObject(PuObject puObject) {
		return GSON.fromJson(puObject.toJSON(), ActivityLogBean.class);
	}
}
