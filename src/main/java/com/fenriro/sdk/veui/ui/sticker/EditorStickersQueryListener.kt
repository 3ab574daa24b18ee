/*
 * For each new search query, empties the sticker grid and status views, then asks the view model
 * to load that query.
 */
package com.fenriro.sdk.veui.ui.sticker

class EditorStickersQueryListener(
    private val dialog: EditorStickersDialog
) : (String) -> Unit {

    override fun invoke(query: String) {
        // Clear sticker list
        dialog.stickersAdapter.submitList(emptyList())

        dialog.hideStatusViews()
        dialog.viewModel.loadStickers(query)
    }
}
