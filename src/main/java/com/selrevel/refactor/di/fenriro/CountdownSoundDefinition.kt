package com.selrevel.refactor.di.fenriro

import android.content.Context
import app.stream.overlay.CountdownSound
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.media.util.Playback

/**
 * Needs both a Playback and a Context from the scope. Because this is a lazy single, a missing binding
 * fails on first request.
 */
object CountdownSoundDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): CountdownSound = CountdownSound(
        scope.get<Playback>(),
        scope.get<Context>()
    )
}
