/*
 * Central access point for coroutine dispatchers: the static ioDispatcher, defaultDispatcher and
 * mainDispatcher functions each delegate to whatever DispatcherSet is currently stored in
 * dispatchers. DefaultDispatchers maps them to the kotlinx.coroutines Main, IO and Default
 * dispatchers. Storing a different set redirects later lookups without changing any caller.
 */
package app.media

object Dispatchers {
    @Volatile
    @JvmField
    var dispatchers: app.media.Dispatchers.DispatcherSet = DefaultDispatchers()

    @JvmStatic
    fun ioDispatcher(): kotlinx.coroutines.CoroutineDispatcher {
        return dispatchers.getIoDispatcher()
    }

    @JvmStatic
    fun defaultDispatcher(): kotlinx.coroutines.CoroutineDispatcher {
        return dispatchers.getDefaultDispatcher()
    }

    @JvmStatic
    fun mainDispatcher(): kotlinx.coroutines.CoroutineDispatcher {
        return dispatchers.getMainDispatcher()
    }

    class DefaultDispatchers : DispatcherSet {
        @JvmField
        val mainDispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
        @JvmField
        val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
        @JvmField
        val defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
        override fun getMainDispatcher(): kotlinx.coroutines.CoroutineDispatcher {
            return mainDispatcher
        }

        override fun getDefaultDispatcher(): kotlinx.coroutines.CoroutineDispatcher {
            return defaultDispatcher
        }

        override fun getIoDispatcher(): kotlinx.coroutines.CoroutineDispatcher {
            return ioDispatcher
        }
    }
    interface DispatcherSet {
        fun getMainDispatcher(): kotlinx.coroutines.CoroutineDispatcher
        fun getDefaultDispatcher(): kotlinx.coroutines.CoroutineDispatcher
        fun getIoDispatcher(): kotlinx.coroutines.CoroutineDispatcher
    }
}
