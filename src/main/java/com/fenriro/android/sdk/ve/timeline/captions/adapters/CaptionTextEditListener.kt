/*
 * A function object bound to one caption item that writes edited text into the host's captionTexts
 * under that item's id.
 */
package com.fenriro.android.sdk.ve.timeline.captions.adapters

import app.media.editor.timeline.captions.ui.panel.items.CaptionItemsHost
import com.fenriro.android.sdk.ve.timeline.editing.model.CaptionParam
import app.media.util.CheckableData

internal class CaptionTextEditListener(
    private val host: CaptionItemsHost,
    private val data: CheckableData<CaptionParam>
) : (String) -> Unit {

    // Сохраняет введённый текст по ключу параметра субтитра
    override fun invoke(text: String) {
        // Each call replaces the text stored earlier for the same id, and an empty string is
        // stored as is.
        host.captionTexts[data.item.id] = text
    }
}
