/*
 * Watches a session-caching completable: when the caching completes, it clears the caching-session
 * flag in settings.
 */
package app.core;

import app.core.settings.SettingsManager;
import app.session.sync.SessionController;
import io.reactivex.observers.DisposableCompletableObserver;
import app.media2.CoreUtils;

public class SessionCacheObserver extends DisposableCompletableObserver {
    public final SessionController session;

    @Override
    public void onComplete() {
        SettingsManager.getInstance().setCachingSession(false);
    }

    @Override
    public void onError(Throwable th) {
            // Errors are only logged, so the caching-session flag stays as it was.
            CoreUtils.logErrorWithThrowable("IBG-Core", "Error while caching session", th);
    }

    public SessionCacheObserver(SessionController sessionCacheManager) {
        this.session = sessionCacheManager;
    }


}
