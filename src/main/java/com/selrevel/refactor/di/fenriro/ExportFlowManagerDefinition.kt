/*
 * Assembles the ForegroundExportFlowManager that the module exposes as the single
 * ExportController, pulling seven collaborators from the scope when it is first requested.
 */
package com.selrevel.refactor.di.fenriro

import android.net.Uri
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.export.data.ForegroundExportFlowManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.export.ExportCompletionCallback
import app.export.ExportErrorMapper
import app.export.ExportStarter
import app.export.ExportedVideoHandler
import app.export.encoder.ExportService

object ExportFlowManagerDefinition : Function2<Scope, ParametersHolder?, Any?> {
    /**
     * Arguments go by position: the literal true is the fourth, and the Uri comes from the
     * exportDir qualifier, the same one ExportResolution uses.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): ForegroundExportFlowManager = ForegroundExportFlowManager(
        scope.get<ExportService>(),
        scope.get<ExportCompletionCallback>(),
        scope.get<Uri>(named("exportDir")),
        true,
        scope.get<ExportedVideoHandler>(),
        scope.get<ExportErrorMapper>(),
        scope.get<ExportStarter>(),
        scope.get<InternalSdkAnalytics.EventConverter>()
    )
}
