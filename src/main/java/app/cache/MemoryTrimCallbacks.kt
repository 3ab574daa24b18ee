/*
 * Empties every cache registered in CacheRegistry when the system reports TRIM_MEMORY_RUNNING_LOW
 * or a higher trim level; configuration changes and onLowMemory do nothing.
 */
package app.cache

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.media.CacheRegistry

internal class MemoryTrimCallbacks : ComponentCallbacks2 {

    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // Locks on the registry so the list is not walked while other code holding the same
            // lock changes it.
            synchronized(CacheRegistry) {
                CacheRegistry.registeredCaches.forEach {
                    it.clear()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    override fun onLowMemory() = Unit
}
