// Stand-in for nhb-common's MapTuple: a map built from alternating keys and values.
package com.nhb.common.data;

import java.util.LinkedHashMap;

public class MapTuple extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public MapTuple(Object[] keysAndValues) {
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			this.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
	}
}
