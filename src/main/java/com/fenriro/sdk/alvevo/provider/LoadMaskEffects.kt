/*
 * Builds one default ArEffect per entry in the bundled effects asset folder, on the IO dispatcher.
 * Each entry gets a directory under the resource manager's effects directory. That directory is
 * created before the manager prepares the effect from the matching asset path, and the preview
 * points at preview.png inside it.
 */
package com.fenriro.sdk.alvevo.provider

import android.net.Uri
import ar.renrenix.di.EffectsDependencies
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * typeId for every mask effect, one above the LUT value.
 */
private const val EFFECTS_DEFAULT_OFFSET = 1001

/**
 * Loads and constructs the AlveVo masks effects.
 */
suspend fun loadMaskEffects(provider: EffectsDependencies): List<ArEffect> = withContext(Dispatchers.IO) {
// beginregion loadMaskEffects
    provider.context
        .assets
        .list("bnb-resources/effects")
        ?.map { effectName ->
            val effectUri = Uri.parse(provider.arEffectsResourceManager.effectsDir.absolutePath)
                .buildUpon()
                .appendPath(effectName)
                .build()
            val effectPreviewUri = effectUri.buildUpon()
                .appendPath("preview.png")
                .build()
            // mkdirs also creates missing parents and leaves an existing directory as it is.
            File(effectUri.toString()).mkdirs()

            provider.arEffectsResourceManager.prepareEffect(effectUri, "bnb-resources/effects/${effectName}")

            // Unlike LUTs, the id and name come from the full entry name.
            ArEffect(
                id = effectName.hashCode(),
                name = effectName,
                uri = effectUri.toString(),
                preview = effectPreviewUri.toString(),
                eTag = null,
                default = true,
                typeId = EFFECTS_DEFAULT_OFFSET,
            )
        } ?: emptyList()
// endregion
}
