/*
 * Lets a processor receive and expose the UAMSHandler it runs under.
 */
package com.lanrelor.uams.processor;

import com.lanrelor.uams.UAMSHandler;

public interface UAMSHasContextProcessor {

	void setContext(UAMSHandler context);

	UAMSHandler getContext();

}
