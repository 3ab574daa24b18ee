/*
 * Keeps a local store of AR effects in step with a remote list and with effects bundled as assets.
 * fetchEffects merges the remote list with stored rows, deletes stale downloaded ones and saves
 * the merged list. loadEffect downloads one effect's data and stores it with its new paths. sync
 * replaces the initial asset effects. getEffects exposes the store as observable results.
 */
package com.fenriro.sdk.alvevo.data.source

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.alvevo.data.db.ListToResultMapper
import app.alvevo.data.source.ArEffectRepository
import app.alvevo.data.source.remote.EffectsRepositoryDependencies
import app.alvevo.data.source.result.Result2
import com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.alvevo.data.source.remote.getEffectData
import com.fenriro.sdk.alvevo.data.source.remote.getEffectsList
import ar.renrenix.resources.EffectsPaths
import ar.renrenix.di.EffectsDependencies
import com.fenriro.sdk.alvevo.provider.loadLutsEffects
import com.fenriro.sdk.alvevo.provider.loadMaskEffects
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Local and remote sources are injected. ioDispatcher runs the file deletion in fetchEffects and
 * all of sync.
 */
class BackendArEffectsRepository(
    private val remoteDataSource: EffectsRepositoryDependencies,
    private val localDataSource: EffectsLocalDataSource,
    private val assetEffectsProvider: EffectsDependencies,
    private val effectsPreviewManager: EffectsPaths,
    private val ioDispatcher: CoroutineDispatcher
) : ArEffectRepository {

    /**
     * Returns an observable list of effects
     *
     * @return Observable with effects
     */
    override fun getEffects(): LiveData<Result2<List<ArEffect>>> = localDataSource.getEffects()
        .map(ListToResultMapper<ArEffect, ArEffect>()::apply)


    /**
     * Force cloud AR-Effects fetch
     */
    override suspend fun fetchEffects(): Result2<List<ArEffect>> {
        // Any exception thrown during the fetch or merge is logged and returned as Result2.Error.
        // The store is then left without the merged save.
        try {
            val remoteEffects = getEffectsList(remoteDataSource)
            //skip coroutine if remote data was error
            if (remoteEffects !is Result2.Success) return remoteEffects

            val localEffects = localDataSource.getEffectsList()
            //skip coroutine if local data was error
            if (localEffects !is Result2.Success) return localEffects

            // The remote list is the base. Local rows are then added, swapped in or deleted by the
            // rules below.
            val updatedEffects = mutableListOf<ArEffect>()
            updatedEffects.addAll(remoteEffects.data)

            // Example: remote [A(eTag 1, type X)] and local [A(eTag 1, type Y), B(no eTag), C(eTag
            // 2, not remote)] give [A as local but type X, B]. C is deleted.
            localEffects.data.forEach { localEffect ->
                if (localEffect.eTag == null) {
                    //effect on alvevo IS NOT found
                    updatedEffects.add(localEffect)
                } else {
                    //effect in alvevo IS found
                    //check effect downloaded
                    val index = updatedEffects.indexOfFirst { it.name == localEffect.name }
                    // Matching is by name only, and the first remote entry with that name wins. If
                    // the eTag differs, the remote entry stays unchanged and the local paths are
                    // dropped.
                    if (index != -1) {
                        if (
                            updatedEffects[index].eTag == localEffect.eTag
                            && updatedEffects[index].arType != localEffect.arType
                        ) {
                            // Same eTag means the stored download is still current. The local copy
                            // keeps its stored paths and takes the remote arType.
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
                            // The row is removed only if its file or folder is already gone or was
                            // fully deleted. After a failed delete, the row stays.
                            val file = File(localEffect.uri)
                            if (file.exists()) {
                                val isDeleted = file.deleteRecursively()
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

            // Deleted rows are not in updatedEffects. Only the merged list is written.
            localDataSource.saveEffects(updatedEffects)
        } catch (ex: Exception) {
            Log.w(TAG, ex)
            return Result2.Error(ex)
        }

        // Returns the store as re-read after saving, so the caller sees what was actually
        // persisted.
        return localDataSource.getEffectsList()
    }

    /**
     * Load specific effect to the local db/file system
     *
     * @param effect Effect with basic info (url and name)
     * @return Effect with uniq local path in db
     */
    override suspend fun loadEffect(effect: ArEffect): Result2<ArEffect> {
        val effectUri = effect.uri
        // The effect's current uri is passed to getEffectData, which yields the new local uri.
        val result = getEffectData(remoteDataSource, effectUri)
        //skip coroutine if remote data was error
        if (result !is Result2.Success) return result as Result2.Error

        val newUri = result.data
        // The preview path is derived from the new local uri, not from the remote one.
        val newPreviewUri = effectsPreviewManager.getPreviewPath(newUri)

        // All other fields of the incoming effect are kept.
        val newEffect = effect.copy(uri = newUri, preview = newPreviewUri)
        localDataSource.saveEffect(newEffect)
        return Result2.Success(newEffect)
    }


    override suspend fun sync() {
        withContext(ioDispatcher) {

            // Mask and LUT assets load concurrently while the old initial effects are deleted.
            val masks = async {
                loadMaskEffects(assetEffectsProvider)
            }
            val luts = async {
                loadLutsEffects(assetEffectsProvider)
            }

            // Deletion runs before the save, so the freshly loaded initial effects are not
            // removed.
            localDataSource.deleteInitialEffects()

            //loaded source
            val maskEffectsData = masks.await()
            val lutsEffectsData = luts.await()

            // Masks come first, then LUTs.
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
