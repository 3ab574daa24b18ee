/*
 * Supplies a list of InteractionOnVideoAppearanceParams through one getter.
 */
package app.effects.ui

import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams

interface InteractionParamsProvider {
    fun getInteractionParams(): List<InteractionOnVideoAppearanceParams>

}
