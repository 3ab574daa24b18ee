/*
 * Builds the on-video interaction appearance list from the Gradient enum. The WHITE entry gets a
 * solid white background with white-specific hint and answer colors and black in the third slot;
 * every other gradient gets a two-color gradient background from its own start and end resources.
 */
package app.editor.drafts

import com.fenriro.sdk.veui.domain.Gradient
import com.fenriro.sdk.veui.ui.interaction.Background
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams
import com.selrevel.R

internal class InteractionParamsProvider : app.effects.ui.InteractionParamsProvider {
    /**
     * Rebuilt on every call, with one entry per Gradient in declaration order, so indices match
     * Gradient ordinals.
     */
    override fun getInteractionParams(): List<InteractionOnVideoAppearanceParams> =
        Gradient.values().map {
            when (it) {
                Gradient.WHITE -> {
                    InteractionOnVideoAppearanceParams(
                        Background.Solid(R.color.white),
                        R.color.interaction_on_video_hint_for_white,
                        R.color.black,
                        R.color.interaction_on_video_answer_bg_for_white,
                    )
                }

                else -> {
                    // These hint, third-slot and answer colors are identical for all non-white
                    // gradients, so only the background differs between them.
                    InteractionOnVideoAppearanceParams(
                        Background.Gradient(it.startColorRes, it.endColorRes),
                        R.color.interaction_on_video_hint_for_any,
                        R.color.white,
                        R.color.interaction_on_video_answer_bg_for_any,
                    )
                }
            }
        }
}
