/*
 * Koin definition lambda that creates an AudioPlayerController, resolving its single constructor
 * dependency from the scope by type.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AudioPlayerController
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition49 : Lambda<AudioPlayerController>(2), Function2<Scope, ParametersHolder, AudioPlayerController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioPlayerController = AudioPlayerController(scope.get())
}
