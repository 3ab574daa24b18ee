package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editing.VoiceRecorderHelper

import org.koin.core.definition.Definition

/**
 * The [android.content.Context] is resolved as a regular binding.
 */
internal val VoiceRecorderHelperFactory: Definition<VoiceRecorderHelper> = {
    VoiceRecorderHelper(
        get(),
        get(),
        get(),
        get(),
    )
}
