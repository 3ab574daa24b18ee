/*
 * Formats a checkable caption as its text, a colon and its checked flag, for example "Hi : true".
 */
package com.fenriro.sdk.veui.ui.`object`

import unnamed.CaptionItem
import com.fenriro.sdk.core.ui.CheckableItem

internal object CheckableCaptionDebugMessage : (CheckableItem<CaptionItem>) -> String {
    override fun invoke(it: CheckableItem<CaptionItem>): String {
        return "${it.item.text} : ${it.isChecked}"
    }
}
