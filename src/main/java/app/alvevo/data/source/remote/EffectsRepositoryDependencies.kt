/*
 * Groups what the effects repository needs: the API, the manifest URL, the resource manager and
 * the IO dispatcher.
 */
package app.alvevo.data.source.remote

import ar.renrenix.resources.EffectsResourceManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The URL is Lazy and is only computed when its value is first read.
 */
class EffectsRepositoryDependencies(
    val effectsApi: EffectsApi,
    val arEffectsCloudUrl: Lazy<String>,
    val arEffectsResourceManager: EffectsResourceManager,
    val ioDispatcher: CoroutineDispatcher,
)
