package com.fenriro.sdk.alvevo.data.source

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.alvevo.data.db.ListToResultMapper
import com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.alvevo.data.source.model.EffectsLoadingResult
import com.fenriro.sdk.alvevo.data.source.remote.EffectsRemoteDataSource
import ar.renrenix.resources.EffectsPaths
import com.fenriro.sdk.alvevo.provider.AssetEffectsProvider
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class BackendArEffectsRepository(
    private val remoteDataSource: EffectsRemoteDataSource,
    private val localDataSource: EffectsLocalDataSource,
    private val assetEffectsProvider: AssetEffectsProvider,
    private val effectsPreviewManager: EffectsPaths,
    private val ioDispatcher: CoroutineDispatcher
) : ArEffectRepository {

    /**
     * Returns an observable list of effects
     *
     * @return Observable with effects
     */
    override fun observeEffects(): LiveData<EffectsLoadingResult<List<ArEffect>>> = localDataSource.getEffects()
        .map(ListToResultMapper())


    /**
     * Force cloud AR-Effects fetch
     */
    override suspend fun getEffects(): EffectsLoadingResult<List<ArEffect>> {
        try {
            val remoteEffects = remoteDataSource.getEffectsList()
            //skip coroutine if remote data was error
            if (remoteEffects !is EffectsLoadingResult.Success) return remoteEffects

            val localEffects = localDataSource.getEffectsList()
            //skip coroutine if local data was error
            if (localEffects !is EffectsLoadingResult.Success) return localEffects

            val updatedEffects = mutableListOf<ArEffect>()
            // Remote entries come first, so local effects without an eTag are appended after them.
            updatedEffects.addAll(remoteEffects.data)

            // Local entries with a null eTag are kept as is. Others are matched to the first
            // remote entry of the same name: with an equal eTag the local copy replaces it,
            // keeping its stored paths; with a different eTag the remote entry stays; with no
            // match the effect is removed.
            localEffects.data.forEach { localEffect ->
                if (localEffect.eTag == null) {
                    //effect on alvevo IS NOT found
                    updatedEffects.add(localEffect)
                } else {
                    //effect in alvevo IS found
                    //check effect downloaded
                    val index = updatedEffects.indexOfFirst { it.name == localEffect.name }
                    if (index != -1) {
                        if (
                            updatedEffects[index].eTag == localEffect.eTag
                            && updatedEffects[index].arType != localEffect.arType
                        ) {
                            // Same eTag but a changed arType: keep the local paths and take the
                            // type from the remote entry.
                            updatedEffects[index] = localEffect.copy(
                                arType = updatedEffects[index].arType
                            )
                        } else if (updatedEffects[index].eTag == localEffect.eTag) {
                            //copy effect 'previewUri' and 'uri'
                            updatedEffects[index] = localEffect
                        }
                    } else {
                        //delete effect from db and folder
                        withContext(ioDispatcher) {
                            val file = File(localEffect.uri)
                            if (file.exists()) {
                                val isDeleted = file.deleteRecursively()
                                // The db row is deleted only if the folder was fully removed. A
                                // missing folder still drops the row.
                                if (isDeleted) {
                                    localDataSource.deleteEffect(localEffect)
                                }
                            } else {
                                localDataSource.deleteEffect(localEffect)
                            }

                        }
                    }
                }
            }

            localDataSource.saveEffects(updatedEffects)
        } catch (ex: Exception) {
            Log.w(TAG, ex)
            // Any exception, including one from file deletion, skips saving the merged list.
            return EffectsLoadingResult.Error(ex)
        }

        // Re-read from the db so the caller gets what was actually stored, not the in-memory list.
        return localDataSource.getEffectsList()
    }

    /**
     * Load specific effect to the local db/file system
     *
     * @param effect Effect with basic info (url and name)
     * @return Effect with uniq local path in db
     */
    override suspend fun getEffectData(effect: ArEffect): EffectsLoadingResult<ArEffect> {
        val effectUri = effect.uri
        val result = remoteDataSource.getEffectData(effectUri)
        //skip coroutine if remote data was error
        if (result !is EffectsLoadingResult.Success) return result as EffectsLoadingResult.Error

        // The remote source returns the local path of the downloaded effect, which replaces the
        // remote uri.
        val newUri = result.data
        val newPreviewUri = effectsPreviewManager.getPreviewPath(newUri)

        val newEffect = effect.copy(uri = newUri, previewUri = newPreviewUri)
        localDataSource.saveEffect(newEffect)
        return EffectsLoadingResult.Success(newEffect)
    }


    override suspend fun prepareInitialEffects() {
        withContext(ioDispatcher) {

            val masks = async {
                assetEffectsProvider.loadMaskEffects()
            }
            val luts = async {
                assetEffectsProvider.loadLutsEffects()
            }

            // Runs while both asset loads are in progress, and always before the save below, so
            // the freshly loaded initial effects are not deleted.
            localDataSource.deleteInitialEffects()

            //loaded source
            val maskEffectsData = masks.await()
            val lutsEffectsData = luts.await()

            val initialData = mutableListOf<ArEffect>().apply {
                addAll(maskEffectsData)
                addAll(lutsEffectsData)
            }

            localDataSource.saveEffects(initialData)
        }
    }

    companion object {
        private const val TAG = "BackendEffectsRepo"
    }
}
