package com.fenriro.android.sdk.ve.timeline.`object`

/**
 * Files of both stored and current effects are deleted before current ones are serialized.
 */
internal suspend fun ObjectEffectEditorViewModel.saveEffects() {
    (initialEffects + getEffects()).forEach { objectEffect ->
        deleteEffectFile(objectEffect)
    }
    serializeEffectsJob(getEffects())
    selectedCaptionsLanguage.value?.also { language ->
        sessionHelper.setCaptionsLanguage(language)
    }
}
