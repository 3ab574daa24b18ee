/*
 * Applies an editor text style to the fragment's edit text. Alignment, typeface and foreground
 * color are set directly on the view. AutoSizeHelper.fitText then receives the background padding,
 * a quarter of the current text size and the background color resource.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import com.fenriro.sdk.veui.ui.editing.TextHelper
import unnamed.AppLogHolder
import unnamed.AutoSizeHelper
import unnamed.ColorResolver

private class EditTextStyleObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val style = value as TextHelper.EditorTextViewStyle
        Log.d("VideoEditorV2", "Editor: onEditTextStyleChanged")
        AppLogHolder.logger?.log("VideoEditorV2", "Editor: onEditTextStyleChanged")
        val binding = fragment.binding

        val content = binding.editText

        content.gravity = style.alignment.value
        content.typeface = style.typeface
        content.setTextColor(ColorResolver.getColor(content.context, style.foregroundColorRes))
        // The padding comes from a lazy fragment value and is converted to Float for fitText.
        val textBackgroundPadding = fragment.textBackgroundPaddingLazy.value.toFloat()

        AutoSizeHelper.fitText(
            textBackgroundPadding,
            content.textSize / 4,
            style.backgroundColorRes,
            content
        )
    }
}
