/*
 * Builds one default ArEffect per file in the bundled luts asset folder, on the IO dispatcher.
 * Each file gets a URI under the resource manager's luts directory and is prepared from its asset
 * path. A drawable named after the lowercased file stem becomes the preview, resolved by the two
 * private helpers.
 */
package com.fenriro.sdk.alvevo.provider

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import ar.renrenix.di.EffectsDependencies
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * typeId given to every LUT effect built here.
 */
private const val EFFECT_DEFAULT_OFFSET = 1000

/**
 * Loads and constructs the AlveVo LUT effects.
 */
suspend fun loadLutsEffects(provider: EffectsDependencies): List<ArEffect> = withContext(Dispatchers.IO) {
//beginregion loadLutsEffects
    provider.context
        .assets
        .list("bnb-resources/luts")
        ?.map { effectName ->
            val effect = File(effectName).nameWithoutExtension
            // The URI keeps the full file name, extension included.
            val effectUri = Uri.parse(provider.arEffectsResourceManager.lutsDir.absolutePath)
                .buildUpon()
                .appendPath(effectName)
                .build()

            // The lookup uses the lowercased stem, so "Warm.png" searches for drawable "warm".
            val effectPreviewUri =
                provider.context.findDrawableByName(effect.lowercase(Locale.ROOT))
                    ?.let { provider.context.drawableResourceIdToUri(it) }

            provider.arEffectsResourceManager.prepareEffect(effectUri, "bnb-resources/luts/${effectName}")

            // The id is the stem's hashCode, so two files differing only in extension share an id.
            ArEffect(
                id = effect.hashCode(),
                name = effect,
                uri = effectUri.toString(),
                preview = effectPreviewUri.toString(),
                eTag = null,
                default = true,
                typeId = EFFECT_DEFAULT_OFFSET,
            )
        } ?: emptyList()
//endregion
}

/**
 * Returns the id of the drawable with the given name, or null if there is none.
 */
private fun Context.findDrawableByName(name: String): Int? =
    try {
        // getIdentifier returns 0 when nothing matches, which is mapped to null.
        resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 }
    } catch (e: Resources.NotFoundException) {
        Log.w("Context", "Cannot get drawable resource id by name = $name")
        null
    }

private fun Context.drawableResourceIdToUri(resId: Int): Uri =
    Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resId) +
            "/" + resources.getResourceTypeName(resId) +
            "/" + resources.getResourceEntryName(resId)
    )
