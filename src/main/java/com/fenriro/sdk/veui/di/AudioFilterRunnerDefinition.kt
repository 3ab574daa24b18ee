/*
 * Koin definition that wraps the scope's FfmpegExecutor in a new AudioFilterRunner on each invoke.
 */
package com.fenriro.sdk.veui.di

import app.editor.state.AudioFilterRunner
import app.editor.state.FfmpegExecutor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If no FfmpegExecutor is defined, scope.get throws before the runner is built.
 */
internal object AudioFilterRunnerDefinition : Function2<Scope, ParametersHolder, AudioFilterRunner> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AudioFilterRunner = AudioFilterRunner(scope.get<FfmpegExecutor>())
}
