/*
 * Offers the "empty" transition choice, with its thumbnail, icon and title resources.
 */
package app.effects.transition

import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import com.selrevel.R
import gl.render.Identifiable

class EmptyTransitionProvider : TransitionEffectProvider<Identifiable> {
    val effect = EmptyTransitionEffect()

    override val clazz: Class<out Identifiable> = effect::class.java
    override val thumbRes: Int = R.drawable.ic_transition_thumb_empty
    override val iconRes: Int = R.drawable.ic_transition_empty
    override val titleRes: Int = R.string.transition_effect_empty
    override val id: String = "empty"


    /**
     * Each call returns the one effect created with this provider, so every caller gets the same
     * UUID.
     */
    override fun provide(): Identifiable = effect
}
