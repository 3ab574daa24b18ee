/*
 * Entry point for syncing sessions. sync hands a ConditionalSyncTask to the executor from
 * executorProvider, so the decision and setup run on that executor. The lazy providers are built
 * on their first getValue and are read by ConditionalSyncTask.
 */
package app.session.sync2;

import com.instabug.library.sessionV3.sync.o;
import com.instabug.library.sessionV3.sync.p;
import com.instabug.library.sessionV3.sync.q_2;
import com.instabug.library.sessionV3.sync.r_2;

import java.util.concurrent.Executor;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * sessions sync manager
 */

public final class SessionSyncManager {

    public static final SessionSyncManager instance = new SessionSyncManager();

    public static final Lazy syncStateProvider = LazyKt.lazy(r_2.a);
    public static final Lazy executorProvider = LazyKt.lazy(q_2.a);
    public static final Lazy deviceInfoProvider = LazyKt.lazy(o.a);
    public static final Lazy settingsProvider = LazyKt.lazy(p.a);

    public void sync(boolean forceSync) {
         ((Executor) executorProvider.getValue()).execute(new ConditionalSyncTask(forceSync));
    }
}
