// Stand-in for nhb-common's PuValue: one value of a PuObject.
package com.nhb.common.data;

public class PuValue {

	private final Object data;

	PuValue(Object data) {
		this.data = data;
	}

	public String getString() {
		return data == null ? null : data.toString();
	}
}
