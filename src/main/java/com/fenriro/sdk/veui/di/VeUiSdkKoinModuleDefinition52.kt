package com.fenriro.sdk.veui.di

import app.editor.drafts.ThumbCollectorPool
import app.showcase.core.e
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ThumbCollectorPool from whatever e.b returns for this scope, as TempoAudioProcessor does.
 */
internal object VeUiSdkKoinModuleDefinition52 : Function2<Scope, ParametersHolder, ThumbCollectorPool> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ThumbCollectorPool = ThumbCollectorPool(e.b(scope))
}
