// Stand-in for nhb-common's Initializer: sets logging up (slf4j-simple) before the first logger is made.
package com.nhb.common.utils;

public class Initializer {

	public static void bootstrap(Class<?> clazz) {
		String key = "org.slf4j.simpleLogger.log." + clazz.getPackageName();
		System.setProperty(key, System.getProperty(key, "debug"));
	}
}
