/*
 * Asks BackgroundExecutor for the single-thread executor named v3-session-experiments, which is
 * distinct by name from v3-session.
 */
package com.instabug.library.sessionV3.manager

import threading.BackgroundExecutor
import java.util.concurrent.Executor

class SessionExperimentsExecutorFactory : () -> Executor {
    override fun invoke(): Executor =
        BackgroundExecutor.getSingleThreadExecutor("v3-session-experiments")

}
