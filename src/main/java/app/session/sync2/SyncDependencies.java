/*
 * Holds four lazy providers read by SessionsUploader: the sessions repository, the sync configs,
 * the batch builder and a fourth value. Each is created once, on its first getValue.
 */
package app.session.sync2;

import com.instabug.library.sessionV3.sync.t_2;
import com.instabug.library.sessionV3.sync.u_2;
import com.instabug.library.sessionV3.sync.v_2;
import com.instabug.library.sessionV3.sync.w_2;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SyncDependencies {

    public static final SyncDependencies instance = new SyncDependencies();

    public static final Lazy sessionsRepoProvider = LazyKt.lazy(v_2.a);
    public static final Lazy configProvider = LazyKt.lazy(t_2.a);
    public static final Lazy syncRequestProvider = LazyKt.lazy(w_2.a);
    public static final Lazy memoryProvider = LazyKt.lazy(u_2.a);
}
