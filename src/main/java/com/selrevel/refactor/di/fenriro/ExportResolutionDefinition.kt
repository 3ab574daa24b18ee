/*
 * Builds an ExportResolution from the exportDir Uri, the VideoResolutionSource and a
 * WatermarkFactory, as the module's factory for ExportParamsFactory.
 */
package com.selrevel.refactor.di.fenriro

import android.net.Uri
import app.video.export.resolution.ExportResolution
import app.video.export.resolution.VideoResolutionSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.watermark.WatermarkFactory

object ExportResolutionDefinition : Function2<Scope, ParametersHolder?, Any?> {
    /**
     * Each call makes a new object, but the VideoResolutionSource it receives is the module's
     * single, so all of them share it.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): ExportResolution = ExportResolution(
        scope.get<Uri>(named("exportDir")),
        scope.get<VideoResolutionSource>(),
        scope.get<WatermarkFactory>()
    )
}
