// Stand-in for nhb-common's read-only PuObject view.
package com.nhb.common.data;

public interface PuObjectRO extends PuElement {

	boolean variableExists(String key);

	String getString(String key);

	PuObject getPuObject(String key);
}
