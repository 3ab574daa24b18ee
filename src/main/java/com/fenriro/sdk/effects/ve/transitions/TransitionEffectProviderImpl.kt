/*
 * Catalog entry for one transition effect. It looks up thumbnail, icon and title resources by the
 * effect id, with default fallbacks, and builds the effect by reflection, passing the stored
 * duration.
 */
package com.fenriro.sdk.effects.ve.transitions

import android.content.Context
import app.camera.control2.getResourceIdByName
import app.effects.catalog.VideoEffect
import com.selrevel.R
import gl.render.Identifiable

class TransitionEffectProviderImpl(
    context: Context,
    private val duration: Float,
    private val effect: VideoEffect<out BaseTransitionEffectDrawable>
) : TransitionEffectProvider<Identifiable> {

    override val thumbRes: Int = context.getResourceIdByName("ic_transition_thumb_" + effect.resourceIdentifier, "drawable"
    ) ?: R.drawable.ic_effect

    override val iconRes: Int = context.getResourceIdByName("ic_transition_" + effect.resourceIdentifier, "drawable"
    ) ?: R.drawable.ic_effect

    override val titleRes: Int = context.getResourceIdByName("transition_effect_" + effect.resourceIdentifier, "string"
    ) ?: R.string.editor_effect_empty_name

    override val id: String = effect.resourceIdentifier

    override val clazz: Class<out Identifiable> = effect.clazz


    override fun provide(): Identifiable {
        val constructor = effect.clazz.constructors.single()
        // Every constructor parameter must be a primitive float and receives the duration. For a
        // (Float) constructor and a duration of 0.5, the call becomes newInstance(0.5f); any other
        // parameter type throws.
        val params = constructor.parameterTypes.map {
            require(it == Float::class.java) { "Not supported constructor!" }
            duration
        }.toTypedArray()
        return constructor.newInstance(*params) as Identifiable
    }
}
