/*
 * Puts the effect DAO behind suspend calls that switch to the injected dispatcher before each DAO
 * call. The read methods wrap their outcome in Result2, logging any exception and returning it as
 * an Error. The write methods return whatever the DAO returns and let its exceptions reach the
 * caller.
 */
package com.fenriro.sdk.alvevo.data.source.local

import android.util.Log
import androidx.lifecycle.LiveData
import app.alvevo.data.db.ArEffectDao
import app.alvevo.data.source.result.Result2
import com.fenriro.sdk.alvevo.data.source.EffectNotFoundException
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EffectsLocalDataSource
/**
 * The constructor is internal, so code outside this module cannot build the class directly.
 */
internal constructor(
    private val effectDao: ArEffectDao,
    private val ioDispatcher: CoroutineDispatcher
) {

    // Observes the table, so observers see each change.
    fun getEffects(): LiveData<List<ArEffect>> = effectDao.observeAllEffects()

    suspend fun getEffectsList(): Result2<List<ArEffect>> = withContext(ioDispatcher) {
        try {
            Result2.Success(effectDao.getAllEffects())
        } catch (e: Exception) {
            Log.w("EffectsLocalDataSource", e)
            Result2.Error(e)
        }
    }

    suspend fun getEffectsByName(itemName: String): Result2<ArEffect> = withContext(ioDispatcher) {
        try {
            // The name is passed as the id key, and a missing row becomes an
            // EffectNotFoundException Error instead of a null.
            when (val effect = effectDao.getEffectById(itemName)) {
                null -> Result2.Error(EffectNotFoundException())
                else -> Result2.Success(effect)
            }
        } catch (e: Exception) {
            Log.w("EffectsLocalDataSource", e)
            Result2.Error(e)
        }
    }

    // Unlike the reads, there is no try here, so insert failures propagate to the caller.
    suspend fun saveEffect(effectsList: ArEffect) = withContext(ioDispatcher) {
        effectDao.insertEffect(effectsList)
    }

    suspend fun deleteEffect(effectsList: ArEffect) = withContext(ioDispatcher) {
        effectDao.deleteEffect(effectsList)
    }

    // This method passes no effect to clearEffects, so what it removes is decided by the DAO.
    suspend fun deleteInitialEffects() = withContext(ioDispatcher) {
        effectDao.clearEffects()
    }

    suspend fun saveEffects(effectsList: List<ArEffect>) = withContext(ioDispatcher) {
        effectDao.insertEffects(effectsList)
    }
}
