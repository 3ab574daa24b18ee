/*
 * Creates NamedThreads that share this factory's prefix and counter.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        // Each factory counts from zero on its own. The atomic counter keeps numbers unique when
        // threads are created concurrently.
        this.threadCounter = new AtomicInteger(0);
    }

    public Thread newThread(Runnable runnable) {
        Thread thread = new NamedThread(this, runnable);
        return thread;
    }
}
