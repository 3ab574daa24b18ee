/*
 * Builds an ExoAudioPlayer for Koin from the Android context registered with Koin alone. The
 * scope's other definitions and the passed parameters are unused.
 */
package com.fenriro.sdk.veui.di

import org.koin.android.ext.koin.androidContext
import com.fenriro.sdk.veui.data.ExoAudioPlayer
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object ExoAudioPlayerDefinition : Function2<Scope, ParametersHolder, ExoAudioPlayer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExoAudioPlayer {
        return ExoAudioPlayer(
            scope.androidContext()
        )
    }
}
