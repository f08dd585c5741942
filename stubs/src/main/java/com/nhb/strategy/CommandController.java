// Stand-in for nhb-common's strategy CommandController.
package com.nhb.strategy;

public interface CommandController {
}
