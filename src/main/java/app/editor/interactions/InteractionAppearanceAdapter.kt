/*
 * Specializes the color picker adapter for interaction appearance parameters, passing the list and
 * countOnPage straight to it.
 */
package app.editor.interactions

import com.fenriro.sdk.veui.ui.AbstractColorPickerAdapter
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams

class InteractionAppearanceAdapter(
    appearanceParams: List<InteractionOnVideoAppearanceParams>,
    countOnPage: Int
) :
    AbstractColorPickerAdapter<InteractionOnVideoAppearanceParams>(appearanceParams, countOnPage)
