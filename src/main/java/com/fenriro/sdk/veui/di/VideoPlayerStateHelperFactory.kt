/*
 * Koin definition that builds a VideoPlayerStateHelper from three dependencies.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editing.VideoPlayerStateHelper

import org.koin.core.definition.Definition

/**
 * Each get() is resolved by the type of its constructor parameter.
 */
internal val VideoPlayerStateHelperFactory: Definition<VideoPlayerStateHelper> = {
    VideoPlayerStateHelper(
        get(),
        get(),
        get(),
    )
}
