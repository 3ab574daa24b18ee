/*
 * Adapts a VideoEffect into an EffectDescriptor. The name, icon and color resources are found by
 * names built from resourceIdentifier, each falling back to a default when the lookup yields null,
 * and provide() builds a new effect instance by reflection.
 */
package com.fenriro.sdk.effects.ve.visual

import android.content.Context
import android.content.res.AssetManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.effects.catalog.EffectDescriptor
import app.effects.catalog.VideoEffect
import app.camera.control2.getResourceIdByName
import com.selrevel.R
import gl.render.Identifiable

internal class FxEffectProvider(
    private val context: Context,
    private val effect: VideoEffect<out BaseVisualEffectDrawable>
) : EffectDescriptor<Identifiable> {

    override val clazz = effect.clazz as Class<Identifiable>

    @StringRes
    override val nameRes =
        context.getResourceIdByName("visual_effect_${effect.resourceIdentifier}",
            "string"
        ) ?: R.string.editor_effect_empty_name

    @DrawableRes
    override val iconRes =
        context.getResourceIdByName("ic_visual_effect_${effect.resourceIdentifier}", "drawable")
            ?: R.drawable.ic_effect

    @ColorRes
    override val colorRes =
        context.getResourceIdByName("visual_effect_color_${effect.resourceIdentifier}",
            "color"
        ) ?: R.color.effect_default_color

    override val id: String = effect.resourceIdentifier

    /**
     * Uses only the first public constructor, and the reflection array gives no fixed order. A
     * parameterless constructor is called with no arguments, and an AssetManager parameter
     * receives context.assets. Any other parameter type throws IllegalArgumentException, and a
     * class with no public constructor makes first() throw NoSuchElementException.
     */
    override fun provide(): Identifiable {
        return effect.clazz.constructors.first().let { constructor ->
            val parameters = constructor.parameterTypes.map {
                when (it) {
                    AssetManager::class.java -> context.assets
                    else -> throw IllegalArgumentException("Not supported constructor!")
                }
            }.toTypedArray()
            constructor.newInstance(*parameters) as Identifiable
        }
    }
}
