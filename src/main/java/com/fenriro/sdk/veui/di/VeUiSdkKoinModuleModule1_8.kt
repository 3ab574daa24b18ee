/*
 * Koin factory that serves AudioEffectsProvider requests with the instance Koin resolves for
 * AudioEffectsLoader, constructing nothing itself.
 */
package com.fenriro.sdk.veui.di

import app.video.editor.core.data.AudioEffectsProvider
import app.video.editor.ui.session.AudioEffectsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleModule1_8 : Function2<Scope, ParametersHolder, AudioEffectsProvider> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AudioEffectsProvider {
        // The cast throws ClassCastException if the bound loader does not implement
        // AudioEffectsProvider.
        return scope.get<AudioEffectsLoader>(
            clazz = AudioEffectsLoader::class,
            qualifier = null,
            parameters = null
        ) as AudioEffectsProvider
    }
}
