/*
 * Fetches the effects manifest from the configured cloud URL and maps each entry to an ArEffect.
 * Any exception is logged and returned as Result2.Error.
 */
package com.fenriro.sdk.alvevo.data.source.remote

import android.util.Log
import app.editor.timeline.blur.util.EffectNames
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import app.alvevo.data.source.remote.EffectsRepositoryDependencies
import app.alvevo.data.source.result.Result2

suspend fun getEffectsList(dataSource: EffectsRepositoryDependencies): Result2<List<ArEffect>> {
    return try {
        val manifestsModel =
                dataSource.effectsApi.fetchManifest(dataSource.arEffectsCloudUrl.value)
        val list = manifestsModel.effects.map { manifestItem ->
            val name = EffectNames.nameOf(manifestItem.url)
            // The id is the name's hash code, so entries with equal names get equal ids. An arType
            // that is null or the string "null" becomes empty.
            ArEffect(
                    name.hashCode(),
                    name,
                    manifestItem.url,
                    manifestItem.preview,
                    manifestItem.eTag,
                    false,
                    1001,
                    manifestItem.arType?.takeIf { it != "null" } ?: ""
            )
        }
        Result2.Success(list)
    } catch (e: Exception) {
        Log.w("EffectsRemoteDataSource", e)
        Result2.Error(e)
    }
}
