/*
 * A single-worker pool for network work whose idle threads expire after 15 seconds.
 */
package threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SingleThreadNetworkExecutor extends NamedThreadPoolExecutor {
    public SingleThreadNetworkExecutor(String identifier) {
        // The identifier names the pool for idle callbacks, but threads use the fixed
        // "network-single-executor" prefix.
        super(identifier, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory("network-single-executor", 10));
    }

}
