/*
 * Sizes grid cells in the sticker dialog by asking its adapter for each position's view type.
 */
package app.editor.stickers

import androidx.recyclerview.widget.GridLayoutManager
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog

class StickerSpanSizeLookup(
    private val dialog: EditorStickersDialog,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val stickerViewType = dialog.stickersAdapter.getItemViewType(position)
        // Items of view type 3 take the whole row
        return if (stickerViewType == 3)
            // spanCount is read on every call. With a spanCount of 4, a type-3 item takes 4 spans
            // and every other item takes 1.
            layoutManager.spanCount
        else
            1
    }
}
