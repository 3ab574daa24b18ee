package app.alvevo.data.source

import androidx.lifecycle.LiveData
import app.alvevo.data.source.result.Result2
import com.fenriro.sdk.alvevo.data.source.model.ArEffect

/**
 * Repository for AR Effects.
 */
interface ArEffectRepository {
    /**
     * Fetch AR effects info from remote source and update local data source.
     */
    suspend fun fetchEffects(): Result2<List<ArEffect>>

    /**
     * Get ar effects list stored in local data source as live data
     */
    fun getEffects(): LiveData<Result2<List<ArEffect>>>

    /**
     * Download and extract effect assets if effect isn't cached yet.
     */
    suspend fun loadEffect(effect: ArEffect): Result2<ArEffect>

    /**
     * Update local data source if there is newer information available on remote source.
     */
    suspend fun sync()
}
