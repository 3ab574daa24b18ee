package com.fenriro.sdk.veui.di

import unnamed.AudioSettings
import unnamed.SessionDataSource

import org.koin.core.definition.Definition

/**
 * Exposes the [AudioSettings] binding as [SessionDataSource].
 */
internal val SessionDataSourceProvider: Definition<SessionDataSource> = {
    get<AudioSettings>()
}
