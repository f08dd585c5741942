// Stand-in for nhb-common's strategy CommandResponseData.
package com.nhb.strategy;

public interface CommandResponseData {
}
