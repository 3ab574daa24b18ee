package app.sdk.apm.cache.handler.session;

import app.sdk.core.internal.utils.exceptions.handler.guard.Logger;

/** The APM sessions table (apm_session_table); its tasks run through this guard. */
public class SessionStoreHandler {
    public final Logger logger = new Logger();
}
