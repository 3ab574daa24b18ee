/*
 * Adapts a VideoEffect into an EffectDescriptor. All three resources are resolved once, in the
 * constructor, from names built on the effect's resourceIdentifier, and each falls back to a fixed
 * default. The Context is used only for these lookups and is not kept. provide() builds a new
 * effect instance by reflection on every call.
 */
package app.effect.preset

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.camera.control2.getResourceIdByName
import app.effects.catalog.EffectDescriptor
import app.effects.catalog.VideoEffect
import com.selrevel.R
import gl.render.Identifiable

class EffectDrawableProvider(context: Context, val effect: VideoEffect<out LicensedEffect>) : EffectDescriptor<Identifiable> {

    /**
     * Unchecked cast: nothing verifies at runtime that clazz is an Identifiable.
     */
    @Suppress("UNCHECKED_CAST")
    override val clazz: Class<Identifiable> = effect.clazz as Class<Identifiable>

    /**
     * For example, an identifier "x" is looked up as the string "time_effect_x". A null lookup
     * falls back to the empty-name string.
     */
    @get:StringRes
    override val nameRes: Int = context.getResourceIdByName("time_effect_" + effect.resourceIdentifier, "string")
        ?: R.string.editor_effect_empty_name

    @get:DrawableRes
    override val iconRes: Int = context.getResourceIdByName("ic_time_effect_" + effect.resourceIdentifier, "drawable")
        ?: R.drawable.ic_effect

    @get:ColorRes
    override val colorRes: Int = context.getResourceIdByName("time_effect_color_" + effect.resourceIdentifier, "color")
        ?: R.color.effect_default_color

    override val id: String = effect.resourceIdentifier

    override fun provide(): Identifiable {

        // Calls newInstance with no arguments, so the first constructor returned must take none.
        // If LicensedEffect's license check throws, reflection surfaces it wrapped in
        // InvocationTargetException.
        return effect.clazz.constructors.first().newInstance() as Identifiable
    }
}
