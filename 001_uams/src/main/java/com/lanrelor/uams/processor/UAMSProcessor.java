/*
 * Single entry point that turns a UAMS message into a PuElement reply.
 */
package com.lanrelor.uams.processor;

import com.lanrelor.uams.message.UAMSMessage;
import com.nhb.common.data.PuElement;

public interface UAMSProcessor {

	PuElement process(UAMSMessage object);

}
