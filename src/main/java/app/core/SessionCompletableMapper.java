/*
 * RxJava mapping function that turns a session entity into a Completable. A non-null entity yields
 * a Completable built from a SessionSaveCompletable source, while a null entity yields a
 * Completable that fails at once with NullSessionException.
 */
package app.core;

import app.session.sync.SessionSaveCompletable;
import com.instabug.library.model.session.NullSessionException;
import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Used to apply the save operation of the session entity
 */
public class SessionCompletableMapper implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        SessionLocalEntity sessionLocalEntity = (SessionLocalEntity) o;
        if (sessionLocalEntity != null) {
            SessionSaveCompletable maybe = new SessionSaveCompletable(sessionLocalEntity);
            // onAssembly passes the new Completable through any registered RxJava assembly hooks
            // before it is returned.
            return RxJavaPlugins.onAssembly(new CompletableCreate(maybe));
        }
        // abort operation
        return RxJavaPlugins.onAssembly(new CompletableError(new NullSessionException("sessionLocalEntity can't be null!")));
    }
}
