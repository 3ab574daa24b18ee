package app.session.sync2;

import com.instabug.library.sessionV3.sync.t_2;
import com.instabug.library.sessionV3.sync.u_2;
import com.instabug.library.sessionV3.sync.v_2;
import com.instabug.library.sessionV3.sync.w_2;

import app.util.LazyUtils;
import kotlin.Lazy;

/**
 * SessionsUploader reads its session repository, configs and batch builder through these lazily
 * created providers.
 */
public final class SyncDependencies {

    public static final SyncDependencies instance = new SyncDependencies();

    public static final Lazy sessionsRepoProvider = LazyUtils.lazy(v_2.a);
    public static final Lazy configProvider = LazyUtils.lazy(t_2.a);
    public static final Lazy syncRequestProvider = LazyUtils.lazy(w_2.a);
    public static final Lazy memoryProvider = LazyUtils.lazy(u_2.a);
}
