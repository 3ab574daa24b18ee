package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.render.text.TextRenderer
import com.fenriro.sdk.veui.domain.EffectsManager
import com.fenriro.sdk.veui.ui.editing.TextEffectsRegistry
import com.fenriro.sdk.veui.ui.editing.TextHelper
import com.fenriro.sdk.veui.ui.editing.VideoPlayerStateHelper
import unnamed.BundleHolder
import org.koin.android.ext.koin.androidApplication
import unnamed.EditorDependencies
import unnamed.SoundEffects
import unnamed.TextStyleRepository

import org.koin.core.definition.Definition

/**
 * Dependencies are resolved in a fixed order that differs from the
 * constructor's parameter order.
 */
internal val TextHelperFactory: Definition<TextHelper> = {
    val applicationContext = this.androidApplication().applicationContext
    val soundEffects: SoundEffects = get()
    val textStyleRepository: TextStyleRepository = get()
    val textEffectsRegistry: TextEffectsRegistry = get()
    val editorDependencies: EditorDependencies = get()
    val secondSoundEffects: SoundEffects = get()
    val textRenderer: TextRenderer = get()
    val bundleHolder: BundleHolder = get()
    val videoPlayerStateHelper: VideoPlayerStateHelper = get()
    val effectsManager: EffectsManager = get()
    TextHelper(
        applicationContext,
        videoPlayerStateHelper,
        textEffectsRegistry,
        soundEffects,
        textStyleRepository,
        editorDependencies,
        secondSoundEffects,
        textRenderer,
        bundleHolder,
        effectsManager,
    )
}
