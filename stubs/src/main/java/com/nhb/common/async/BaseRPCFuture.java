// Stand-in for nhb-common's BaseRPCFuture: a future that the receiver of a reply completes.
package com.nhb.common.async;

import java.util.concurrent.CompletableFuture;

public class BaseRPCFuture<V> extends CompletableFuture<V> {
}
