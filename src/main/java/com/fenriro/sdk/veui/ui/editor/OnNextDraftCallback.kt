/*
 * Reports true only when the draft config is ENABLED_ASK_IF_SAVE_NOT_EXPORT, and false for any
 * other value.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.core.domain.DraftConfig

internal class OnNextDraftCallback(val callbackEvent: (Boolean) -> Unit, val draftConfig: DraftConfig) : () -> Unit {
    override fun invoke() {
        callbackEvent(draftConfig == DraftConfig.ENABLED_ASK_IF_SAVE_NOT_EXPORT)
    }
}
