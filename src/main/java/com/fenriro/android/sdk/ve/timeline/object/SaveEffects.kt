package com.fenriro.android.sdk.ve.timeline.`object`

/**
 * Files of both stored and current effects are deleted before current ones are serialized.
 */
internal suspend fun ObjectEffectEditorViewModel.saveEffects() {
    (effects + getEffects()).forEach { objectEffect ->
        deleteEffectFile(objectEffect)
    }
    serializeEffects(getEffects())
    selectedCaptionsLanguage.d()?.also { language ->
        sessionHelper.setCaptionsLanguage(language)
    }
}
