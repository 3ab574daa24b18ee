/*
 * Koin definition lambda that returns a new VideoTrimmer on each call, with no dependencies
 * resolved.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.VideoTrimmer

internal object VeFlowKoinDefinition51 : Lambda<VideoTrimmer>(2), Function2<Scope, ParametersHolder, VideoTrimmer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoTrimmer = VideoTrimmer()
}
