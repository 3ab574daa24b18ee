/*
 * Callbacks for text effects being added or removed, text editing ending, and a rendered text
 * Bitmap arriving with its appearance params and scale factor.
 */
package app.effects.ui

import android.graphics.Bitmap
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams

interface JallaLioListener {
    fun onObjectEffectAdded(effect: ObjectEffect.TextEffect)

    fun onObjectEffectRemoved(effect: ObjectEffect.TextEffect)

    fun onTextEditDone()

    fun onTextBitmapReady(
        bitmap: Bitmap,
        effectInitialParams: JallaLioAppearanceParams,
        scaleHack: Float
    )
}
