package app.core;

import app.core.settings.SettingsManager;
import app.media2.CoreUtils;

public class SessionCacheObserver extends x.e.b0.a {
    public final SessionCacheManager session;

    /**
     * On completion the caching-session flag is cleared. On error it is left as it was.
     */
    @Override
    public void a() {
        SettingsManager.getInstance().setCachingSession(false);
    }

    @Override
    public void onError(Throwable th) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Error while caching session", th);
    }

    public SessionCacheObserver(SessionCacheManager sessionCacheManager) {
        this.session = sessionCacheManager;
    }


}
