// Stand-in for nhb-common's strategy CommandRequestParameters.
package com.nhb.strategy;

public interface CommandRequestParameters {
}
