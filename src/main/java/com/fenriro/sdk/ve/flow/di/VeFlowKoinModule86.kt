/*
 * Koin definition that creates a VideoTimelineAdapter around the VideoTimeline resolved from the
 * scope, passed through the named argument videoTimeline.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VideoTimeline
import unnamed.VideoTimelineAdapter

internal class VeFlowKoinModule86 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = VideoTimelineAdapter(
        videoTimeline = scope.get<VideoTimeline>()
    )
}
