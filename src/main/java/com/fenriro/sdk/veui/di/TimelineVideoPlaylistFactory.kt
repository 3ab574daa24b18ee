/*
 * Koin definition that creates a TimelineVideoPlaylist from its single dependency.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editing.TimelineVideoPlaylist

import org.koin.core.definition.Definition

/**
 * The argument's type is inferred from the constructor parameter.
 */
internal val TimelineVideoPlaylistFactory: Definition<TimelineVideoPlaylist> = {
    TimelineVideoPlaylist(get())
}
