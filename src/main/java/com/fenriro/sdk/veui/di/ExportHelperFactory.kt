package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.CoreSettings
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.domain.DraftConfig
import com.fenriro.sdk.veui.session.SessionManager2
import com.fenriro.sdk.veui.ui.editing.ExportHelper
import unnamed.AnalyticsInitializer
import unnamed.AudioSettings
import org.koin.android.ext.koin.androidContext
import unnamed.EditorDependencies
import unnamed.EffectsRepository
import unnamed.SessionStore

import org.koin.core.definition.Definition

/**
 * Dependencies are resolved in a fixed order that differs from the
 * constructor's parameter order.
 */
internal val ExportHelperFactory: Definition<ExportHelper> = {
    val context = this.androidContext()
    val audioSettings: AudioSettings = get()
    val sessionManager: SessionManager2 = get()
    val draftConfig: DraftConfig = get()
    val analyticsInitializer: AnalyticsInitializer = get()
    val sessionStore: SessionStore = get()
    val effectsRepository: EffectsRepository = get()
    val coreSettings: CoreSettings = get()
    val sdkConfig: SdkConfig = get()
    val editorDependencies: EditorDependencies = get()
    ExportHelper(
        context,
        editorDependencies,
        audioSettings,
        draftConfig,
        analyticsInitializer,
        effectsRepository,
        sessionStore,
        coreSettings,
        sdkConfig,
        sessionManager,
    )
}
