package com.fenriro.sdk.veui.di

import app.showcase.core.e
import com.fenriro.sdk.veui.data.ExoAudioPlayer
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

object ExoAudioPlayerDefinition : Function2<Scope, a, ExoAudioPlayer> {
    override fun invoke(scope: Scope, parameters: a): ExoAudioPlayer {
        // Built from a single value derived from the scope, with no other dependencies.
        return ExoAudioPlayer(
            e.b(scope)
        )
    }
}
