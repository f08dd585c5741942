/*
 * Shared string constants for field keys, such as ids, names, timestamp, content, activity type
 * and count, so code can refer to one spelling.
 */
package com.lanrelor.uams.statics;

public class DF {

	public static final String ID = "id";

	public static final String DESCRIPTION = "description";
	public static final String DISPLAY_NAME = "display_name";
	public static final String NAME = "name";

	public static final String TIMESTAMP = "timestamp";

	public static final String APPLICATION_ID = "application_id";
	public static final String CONTENT = "content";
	public static final String REFERENCE_ID = "reference_id";
	public static final String USER_NAME = "user_name";
	public static final String ACTIVITY_TYPE = "activity_type";

	public static final String COUNT = "count";
}
