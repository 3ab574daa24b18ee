/*
 * Contract for a view hosting an interaction: it holds the params, shows or hides itself, takes
 * appearance settings and a user role, and reports readiness and user actions through listeners
 * set on it.
 */
package app.editor.listeners

import app.editor.interactions.FlagCallback
import com.fenriro.sdk.veui.domain.InteractionParams
import com.fenriro.sdk.veui.domain.InteractionRole
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams

internal interface InteractionHost {
    var params: InteractionParams
    fun show()
    fun hide()
    fun setAppearanceParams(params: InteractionOnVideoAppearanceParams)
    fun setOnInteractionReadyListener(listener: FlagCallback)
    fun setUserRole(role: InteractionRole)
    fun setInteractionCallbacks(
        onChooseUserActionClicked: () -> Unit,
        onUserQueryChanged: (String?) -> Unit
    )

}
