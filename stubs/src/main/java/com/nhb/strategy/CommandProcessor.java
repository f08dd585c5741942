// Stand-in for nhb-common's strategy CommandProcessor.
package com.nhb.strategy;

public interface CommandProcessor {

	CommandResponseData execute(CommandController context, CommandRequestParameters request);
}
