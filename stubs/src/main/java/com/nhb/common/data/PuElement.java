// Stand-in for nhb-common's PuElement: a value that can be written as JSON.
package com.nhb.common.data;

public interface PuElement {

	String toJSON();
}
