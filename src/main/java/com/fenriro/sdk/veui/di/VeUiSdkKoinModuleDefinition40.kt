package com.fenriro.sdk.veui.di

import app.editor.drafts.TempoAudioProcessor
import app.showcase.core.e
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Passes the result of e.b on this scope straight into TempoAudioProcessor.
 */
internal object VeUiSdkKoinModuleDefinition40 : Function2<Scope, a, TempoAudioProcessor> {
    override fun invoke(
        scope: Scope,
        it: a
    ): TempoAudioProcessor = TempoAudioProcessor(e.b(scope))
}
