package com.fenriro.sdk.veui.ui

import android.graphics.Bitmap
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams

/**
 * What the text editor (JallaLioFragment) and the text style sheet (TextStyleBottomSheet) hand back
 * to their host: the parent fragment, or else the activity, that implements it.
 */
interface OnTextEffectChangeHandler {

    /** A new text was typed: its bitmap, its appearance and the bitmap's scale. */
    fun onTextBitmapReady(
        textBitmap: Bitmap,
        jallaLioAppearanceParams: JallaLioAppearanceParams,
        aspectRatioWidth: Float
    )

    /** The edited text effect comes back unchanged (its text was cleared). */
    fun onObjectEffectAdded(effect: ObjectEffect.TextEffect)

    /** The edited text effect is replaced by [effect], drawn anew. */
    fun onObjectEffectRemoved(effect: ObjectEffect.TextEffect)

    /** The text editor is closed. */
    fun onTextEditDone()

    /** The style sheet restyled the selected text effect into [effect]. */
    fun onTextEffectChanged(effect: ObjectEffect.TextEffect)
}
