package com.fenriro.sdk.veui.di

import app.editor.state.AudioFilterRunner
import app.editor.state.FfmpegExecutor
import e0.e.c.h.a
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleDefinition36 : Function2<Scope, a, AudioFilterRunner> {
    /**
     * AudioFilterRunner needs an FfmpegExecutor, which must be resolvable from this scope when
     * this runs.
     */
    override fun invoke(
        scope: Scope,
        it: a
    ): AudioFilterRunner = AudioFilterRunner(scope.get<FfmpegExecutor>())
}
