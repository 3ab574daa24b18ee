/*
 * Serves AR effects from a local data source and rebuilds that source from asset-provided mask and
 * LUT effects. Reads go straight to the local source, either as observable LiveData or as a
 * one-shot result, while sync() runs both loaders concurrently on the IO dispatcher.
 */
package com.fenriro.sdk.alvevo.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.alvevo.data.source.ArEffectRepository
import app.alvevo.data.db.ListToResultMapper
import app.alvevo.data.source.result.Result2
import ar.renrenix.di.EffectsDependencies
import com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.alvevo.provider.loadLutsEffects
import com.fenriro.sdk.alvevo.provider.loadMaskEffects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class InternalArEffectsRepository(
    val localDataSource: EffectsLocalDataSource,
    val assetEffectsProvider: EffectsDependencies,
    val ioDispatcher: CoroutineDispatcher
) : ArEffectRepository {

    /**
     * One mapper instance is created per call, and each list the local source emits is passed
     * through it to become a Result2.
     */
    override fun getEffects(): LiveData<Result2<List<ArEffect>>> =

        // Observe the database table, so the users will be notified when the data has changed.
        localDataSource.getEffects().map(ListToResultMapper<ArEffect, ArEffect>()::apply)

    override suspend fun fetchEffects(): Result2<List<ArEffect>> = localDataSource.getEffectsList()

    override suspend fun loadEffect(effect: ArEffect): Result2<ArEffect> {
        // Only the name is used for the lookup; other fields of the passed effect are ignored.
        return localDataSource.getEffectsByName(effect.name)
    }

    override suspend fun sync() {
        withContext(ioDispatcher) {
            // Create async coroutine jobs to fetch data sets(masks, luts, etc) parallel.
            val masks = async {
                loadMaskEffects(assetEffectsProvider)
            }
            val luts = async {
                loadLutsEffects(assetEffectsProvider)
            }
            // Update the local datasource.
            localDataSource.deleteInitialEffects()
            // Masks come before LUTs in the saved list, and the awaits suspend until both loaders
            // finish.
            localDataSource.saveEffects(masks.await() + luts.await())
        }
    }
}
