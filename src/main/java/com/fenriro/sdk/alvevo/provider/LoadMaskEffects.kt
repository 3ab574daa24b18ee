package com.fenriro.sdk.alvevo.provider

import android.net.Uri
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private const val EFFECTS_DEFAULT_OFFSET = 1001

/**
 * Loads and constructs the AlveVo masks effects.
 */
suspend fun loadMaskEffects(provider: AssetEffectsProvider): List<ArEffect> = withContext(Dispatchers.IO) {
// beginregion loadMaskEffects
    provider.context
        .assets
        .list("bnb-resources/effects")
        ?.map { effectName ->
            val effectUri = Uri.parse(provider.resourceManager.effectsDir.absolutePath)
                .buildUpon()
                .appendPath(effectName)
                .build()
            // Each effect folder is expected to hold its own preview.png.
            val effectPreviewUri = effectUri.buildUpon()
                .appendPath("preview.png")
                .build()
            // Creates the effect directory before prepareEffect is called for it.
            File(effectUri.toString()).mkdirs()

            provider.resourceManager.prepareEffect(effectUri, "bnb-resources/effects/${effectName}")

            // Unlike the LUT ids, this id hashes the full folder name as listed.
            ArEffect(
                id = effectName.hashCode(),
                title = effectName,
                effectUrl = effectUri.toString(),
                thumbnailUrl = effectPreviewUri.toString(),
                displayedGroups = null,
                runOnMainThread = true,
                offset = EFFECTS_DEFAULT_OFFSET,
            )
        } ?: emptyList()
// endregion
}
