/*
 * Builds, in a fixed order, the actions the timeline editor offers for one object effect class.
 * Text effects, or any class when showObjectEffectsTogether is set, can get add text, edit and
 * style, each gated by editor flags. Delete is appended unconditionally, so the list is never
 * empty.
 */
package app.timeline.objectconfig

import com.fenriro.android.sdk.ve.timeline.`object`.data.ObjectEffectTimelineEditorAction
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import app.editor.model.EditorConfig
import app.editor.network.StickersConfig

internal class ObjectEffectActionProvider(
    val editorConfig: EditorConfig,
    val objectEditorConfig: ObjectEditorConfig,
    val stickerKeyProvider: StickersConfig,
) : ActionProvider {

    override fun createActions(
        effectType: Class<out ObjectEffect>,
        params: ActionProviderParams
    ): List<ObjectEffectTimelineEditorAction> {
        val actions = mutableListOf<ObjectEffectTimelineEditorAction>()
        // Example: for StickerEffect with showObjectEffectsTogether false, this is false, so only
        // AddSticker (if serverUrl is non-empty) and Delete are added.
        val showCommonActions =
            effectType == ObjectEffect.TextEffect::class.java || objectEditorConfig.showObjectEffectsTogether
        if (showCommonActions && editorConfig.supportsJallaLio) {
            actions.add(ObjectEffectTimelineEditorAction.AddText())
        }
        // Captions ignore showObjectEffectsTogether and need both the caller flag and the license,
        // which is read again on every call.
        if (effectType == ObjectEffect.TextEffect::class.java && params.enableCaptions) {
            if (FenriroLicenseManager.getLicense().supportsClosedCaptions) {
                actions.add(ObjectEffectTimelineEditorAction.NewCaptions())
            }
        }

        if ((effectType == ObjectEffect.StickerEffect::class.java || objectEditorConfig.showObjectEffectsTogether) && stickerKeyProvider.serverUrl.isNotEmpty()) {
            actions.add(ObjectEffectTimelineEditorAction.AddSticker())
        }
        if (showCommonActions) {
            actions.add(ObjectEffectTimelineEditorAction.Edit())
        }
        // the text style sheet's action, which the editor enables for a selected text when the host turns text styles on
        if (showCommonActions && editorConfig.isTextStyleEnabled) {
            actions.add(ObjectEffectTimelineEditorAction.Style())
        }
        actions.add(ObjectEffectTimelineEditorAction.Delete())

        return actions
    }
}
