package com.fenriro.android.sdk.ve.timeline.`object`

/**
 * Files of stored effects that are no longer present are deleted before current ones are serialized.
 */
internal suspend fun ObjectEffectEditorViewModel.saveEffects() {
    (initialEffects - getEffects().toSet()).forEach { objectEffect ->
        deleteEffectFile(objectEffect)
    }
    serializeEffectsJob(getEffects())
    selectedCaptionsLanguage.value?.also { language ->
        sessionHelper.setCaptionsLanguage(language)
    }
}
