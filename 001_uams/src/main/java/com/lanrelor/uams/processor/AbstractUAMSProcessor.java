/*
 * Base for processors that take a generic UAMSMessage through process and pass it, cast to the
 * subclass's message type, to execute. It holds the UAMSHandler given by setContext. On the first
 * getActivityModel call it builds an ActivityModel from that handler's model factory, so
 * setContext must come first unless a model was set directly.
 */
package com.lanrelor.uams.processor;

import com.lanrelor.uams.UAMSHandler;
import com.lanrelor.uams.message.UAMSMessage;
import com.lanrelor.uams.models.ActivityModel;
import com.nhb.common.BaseLoggable;
import com.nhb.common.data.PuElement;

public abstract class AbstractUAMSProcessor<HandledType extends UAMSMessage>
		extends BaseLoggable implements UAMSProcessor, UAMSHasContextProcessor {

	private UAMSHandler context;
	private ActivityModel activityModel;

	@Override
	public UAMSHandler getContext() {
		return context;
	}

	@Override
	public void setContext(UAMSHandler context) {
		this.context = context;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final PuElement process(UAMSMessage request) {
		// The cast is unchecked because of erasure, so a message of the wrong type fails with
		// ClassCastException only when it reaches the subclass's execute.
		return execute((HandledType) request);
	}

	protected abstract PuElement execute(HandledType request);

	public ActivityModel getActivityModel() {
		if (this.activityModel == null) {
			activityModel = this.getContext().getModelFactory().newModel(ActivityModel.class);
		}
		return activityModel;
	}

	public void setActivityModel(ActivityModel activityModel) {
		this.activityModel = activityModel;
	}
}
