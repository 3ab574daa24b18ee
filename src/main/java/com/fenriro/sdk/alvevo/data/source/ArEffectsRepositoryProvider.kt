package com.fenriro.sdk.alvevo.data.source

import app.alvevo.data.source.ArEffectRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ArEffectsRepositoryProvider(
    val arEffectsRepository: ArEffectRepository,
    val ioDispatcher : CoroutineDispatcher
) {

    /**
     * Each call starts another sync. GlobalScope ties it to no lifecycle, so nothing cancels it.
     */
    fun provide(): ArEffectRepository {
        // Sync runs in the background; the repository is returned right away
        GlobalScope.launch(ioDispatcher) {
            arEffectsRepository.sync()
        }
        return arEffectsRepository
    }

}
