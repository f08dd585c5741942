// Stand-in for the Mario server's message handler base: the host gives it its api, calls init, then handle.
package com.mario.entity.impl;

import com.mario.api.MarioApi;
import com.mario.entity.message.Message;
import com.nhb.common.BaseLoggable;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObjectRO;

public abstract class BaseMessageHandler extends BaseLoggable {

	private MarioApi api;

	public MarioApi getApi() {
		return api;
	}

	public void setApi(MarioApi api) {
		this.api = api;
	}

	public abstract void init(PuObjectRO initParams);

	public abstract PuElement handle(Message message);
}
