package unnamed

import android.graphics.Bitmap
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams

/**
 * What the text and sticker editors opened from the object effect editor hand back to it: a new
 * text drawn as a bitmap, an updated or edited text, a created sticker, and the editor or captions
 * sheet closing.
 */
interface ObjectEffectEditorListener {
    fun onTextEffectUpdated(model: ObjectEffect.TextEffect)
    fun onEffectEdited(model: ObjectEffect.TextEffect)
    fun onCaptionsCancelled()
    fun onEditorClosed()
    fun onStickerCreated(model: StickerParams)
    fun onImageAdded(bitmap: Bitmap, params: JallaLioAppearanceParams, rotation: Float)
    fun onDialogDismissed()
}
