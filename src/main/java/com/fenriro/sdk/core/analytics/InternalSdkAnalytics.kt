package com.fenriro.sdk.core.analytics

import app.media.Dispatchers
import app.analytics.external.InternalAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Collect internal analytics events from different source sets
 * and redirect them in one place.
 * **Warning**: Singleton thread safe.
 * */
object InternalSdkAnalytics {

    /**
     * Callback to receive internal analytics events.
     * Will be called in [scope].
     * */
    interface Reporter {
        fun onEvent(event: InternalAnalyticsEvent)
    }

    /**
     * Each add swaps in a new array under the mutex; volatile lets broadcasts see it without
     * locking, iterating whichever array they read.
     */
    @Volatile
    var reporters: Array<Reporter> = emptyArray()
    val mutex = Mutex()

    val broadcastReporter = object : Reporter {
        override fun onEvent(event: InternalAnalyticsEvent) {
            for (reporter in reporters) {
                reporter.onEvent(event)
            }
        }
    }

    val scope = CoroutineScope(Dispatchers.defaultDispatcher())

    /**
     * Converts an event to its parameters.
     * */
    fun interface EventConverter {
        fun toParams(event: InternalAnalyticsEvent): Map<String, Any?>
    }

    /**
     * Registers [reporter] to receive reported events.
     * */
    suspend fun add(reporter: Reporter) = mutex.withLock {
        // Adding the broadcaster would make every event re-dispatch to itself endlessly.
        require(reporter !== broadcastReporter) { "Cannot add reporter into itself." }
        reporters += reporter
    }

    /**
     * Delivers [event] to all registered reporters in [scope].
     * */
    internal fun report(event: InternalAnalyticsEvent) {
        // Each event gets its own coroutine on Default, so report never blocks and delivery order
        // across events is not guaranteed.
        scope.launch {
            broadcastReporter.onEvent(event)
        }
    }
}
