/*
 * Koin definition that builds a VideoPreviewV2ViewModel from four scope-resolved dependencies.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editor.v2.VideoPreviewV2ViewModel

import org.koin.core.definition.Definition

/**
 * Each get() takes its type from its constructor parameter.
 */
internal val VideoPreviewV2ViewModelFactory: Definition<VideoPreviewV2ViewModel> = {
    VideoPreviewV2ViewModel(
        get(),
        get(),
        get(),
        get(),
    )
}
