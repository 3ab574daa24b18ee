/*
 * Groups caption appearance settings: alignment, typeface index, background fill flag and color
 * resource.
 */
package app.captions.model

import com.fenriro.sdk.veui.ui.JallaLioAlignment

data class CaptionsStyle(
    val alignment: JallaLioAlignment,
    val typeFaceIndex: Int,
    val isTextFillBackground: Boolean,
    val selectedColorRes: Int,
)
