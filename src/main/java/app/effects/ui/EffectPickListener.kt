/*
 * Receives the StickerEffectCreationParams of an item the user selects.
 */
package app.effects.ui

import app.editor.drafts.StickerEffectCreationParams

interface EffectPickListener {
    fun onItemSelected(item: StickerEffectCreationParams)
}
