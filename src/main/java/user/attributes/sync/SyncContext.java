package user.attributes.sync;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;

import java.util.concurrent.TimeUnit;

import com.instabug.library.internal.storage.KeyValueStore;

/**
 * A container for shared components required by the synchronization logic.
 */
public class SyncContext {

    /**
     * A debouncer to manage the timing of sync tasks.
     */
    public final TaskDebouncer debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));
    /**
     * Shared by the task and its callback: it holds the last-sync time and TTL, and its
     * preferences hold the attributes hash.
     */
    public final KeyValueStore cache;
    public final NetworkManager networkManager;

    public SyncContext(NetworkManager networkManager, KeyValueStore cache) {
        this.cache = cache;
        this.networkManager = networkManager;
    }
}
