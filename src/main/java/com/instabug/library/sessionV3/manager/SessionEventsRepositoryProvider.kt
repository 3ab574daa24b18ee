/*
 * Returns the SessionEventsRepository object itself through a no-argument function, so every
 * caller receives one shared instance.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.sessionV3.cache.SessionEventsRepository

/**
 * Provide the instance of [SessionEventsRepository]
 */
class SessionEventsRepositoryProvider : () -> SessionEventsRepository {

    override operator fun invoke(): SessionEventsRepository = SessionEventsRepository
}
