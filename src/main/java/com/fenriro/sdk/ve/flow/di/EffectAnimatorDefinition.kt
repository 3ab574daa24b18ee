/*
 * Supplies a new EffectAnimator, built with its no-argument constructor, each time Koin invokes
 * this definition.
 */
package com.fenriro.sdk.ve.flow.di

import app.music.editor.effect.EffectAnimator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EffectAnimatorDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return EffectAnimator()
    }
}
