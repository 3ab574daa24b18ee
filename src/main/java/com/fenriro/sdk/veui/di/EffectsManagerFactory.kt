package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.EffectsDataStore
import com.fenriro.sdk.veui.domain.EffectsManager
import unnamed.CaptionsRepository
import unnamed.ColorPalette
import org.koin.android.ext.koin.androidContext
import unnamed.EffectsRepository
import unnamed.MediaProvider
import unnamed.TrackRepository

import org.koin.core.definition.Definition

/**
 * Dependencies are resolved in a fixed order that differs from the
 * constructor's parameter order.
 */
internal val EffectsManagerFactory: Definition<EffectsManager> = {
    val effectsRepository: EffectsRepository = get()
    val captionsRepository: CaptionsRepository = get()
    val effectsDataStore: EffectsDataStore = get()
    val context = this.androidContext()
    val trackRepository: TrackRepository = get()
    val mediaProvider: MediaProvider = get()
    val colorPalette: ColorPalette = get()
    EffectsManager(
        context,
        captionsRepository,
        effectsRepository,
        effectsDataStore,
        trackRepository,
        colorPalette,
        mediaProvider,
    )
}
