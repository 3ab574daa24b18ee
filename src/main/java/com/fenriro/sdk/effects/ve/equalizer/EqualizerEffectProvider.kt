/*
 * Describes one equalizer effect for the catalog. It finds name and icon resources by the effect
 * id, falls back to default resources when a lookup finds nothing, and builds new instances by
 * reflection.
 */
package com.fenriro.sdk.effects.ve.equalizer

import android.content.Context
import app.camera.control2.getResourceIdByName
import app.effects.catalog.EffectDescriptor
import app.effects.catalog.VideoEffect
import com.selrevel.R
import gl.render.FilterGraphProvider

class EqualizerEffectProvider(
    context: Context,
    private val effect: VideoEffect<out BaseEqualizerEffect>
) : EffectDescriptor<FilterGraphProvider> {

    override val nameRes: Int = context.getResourceIdByName("equalizer_effect_" + effect.resourceIdentifier, "string"
    ) ?: R.string.editor_effect_empty_name

    override val iconRes: Int = context.getResourceIdByName("ic_equalizer_effect_" + effect.resourceIdentifier, "drawable"
    ) ?: R.drawable.ic_effect

    override val colorRes: Int = R.color.transparent

    override val id: String = effect.resourceIdentifier
    /**
     * Unchecked cast. It holds because effect.clazz is bounded by BaseEqualizerEffect, which
     * implements FilterGraphProvider.
     */
    override val clazz: Class<FilterGraphProvider> = effect.clazz as Class<FilterGraphProvider>


    override fun provide(): FilterGraphProvider {
        // Throws unless the class has exactly one public constructor, which must take no
        // arguments; the base class licence check can also make creation fail.
        return effect.clazz.constructors.single().newInstance() as FilterGraphProvider
    }
}
