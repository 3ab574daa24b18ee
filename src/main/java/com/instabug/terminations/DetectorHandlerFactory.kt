/*
 * Returns the DetectorHandler kept in the TerminationProvider cache, creating and caching one on
 * the first call. Lookup and insert both run inside a block synchronized on the provider, so two
 * callers of this factory never each create a handler.
 */
package com.instabug.terminations

import com.instabug.terminations.TerminationsDetectorService.DetectorHandler
import app.terminations.provider.TerminationProvider

class DetectorHandlerFactory : () -> DetectorHandler {

    override fun invoke(): DetectorHandler =
        TerminationProvider.INSTANCE.run {
            synchronized(this) {
                val key = DetectorHandler::class.toString()
                (this.getCached(key) as DetectorHandler?)
                    ?: DetectorHandler().also {
                        this.putCached(key, it)
                    }
            }
        }
}
