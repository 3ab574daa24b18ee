/*
 * Supplies the AudioMixer single of VeUiEditorKoinModule, and EditorSessionHelperImpl receives
 * that mixer as repeatedAudioMaker.
 */
package com.fenriro.sdk.veui.di

import app.editor.drafts.TempoAudioProcessor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passes the context of this scope (androidContext) straight into TempoAudioProcessor.
 */
internal object TempoAudioProcessorDefinition : Function2<Scope, ParametersHolder, TempoAudioProcessor> {
    /**
     * The context is the one Koin was started with, not a fragment's or activity's;
     * androidContext() throws if none was given. Caller parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TempoAudioProcessor = TempoAudioProcessor(scope.androidContext())
}
