package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.timeline.objectconfig.ObjectEditorConfig

/**
 * The first four values match by position; showObjectEffectsTogether keeps its default.
 */
object ObjectEditorConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): ObjectEditorConfig = ObjectEditorConfig(4, 2, 2000L, 100L, objectEditorVibrateActionDurationMs = 2L)
}
