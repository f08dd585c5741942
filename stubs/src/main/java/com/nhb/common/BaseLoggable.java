// Stand-in for nhb-common's BaseLoggable: a logger named after the runtime class (slf4j).
package com.nhb.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseLoggable {

	public Logger getLogger() {
		return LoggerFactory.getLogger(this.getClass());
	}
}
