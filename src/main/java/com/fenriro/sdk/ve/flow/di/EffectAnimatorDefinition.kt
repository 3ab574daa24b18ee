package com.fenriro.sdk.ve.flow.di

import app.music.editor.effect.EffectAnimator
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

internal object EffectAnimatorDefinition : Function2<Scope, ParamsHolder, Any> {
    /**
     * Has no dependencies. Each invocation creates a separate animator, and the parameters are
     * ignored.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return EffectAnimator()
    }
}
