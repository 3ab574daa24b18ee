package com.fenriro.sdk.veui.di

import app.editor.drafts.TempoAudioProcessor
import app.showcase.core.e
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passes the result of e.b on this scope straight into TempoAudioProcessor.
 */
internal object VeUiSdkKoinModuleDefinition40 : Function2<Scope, ParametersHolder, TempoAudioProcessor> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TempoAudioProcessor = TempoAudioProcessor(e.b(scope))
}
