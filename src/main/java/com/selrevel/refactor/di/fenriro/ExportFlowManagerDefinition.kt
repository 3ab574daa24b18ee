package com.selrevel.refactor.di.fenriro

import android.net.Uri
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.export.data.ForegroundExportFlowManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.export.f
import app.export.g_2
import app.export.o
import app.export.s_2
import app.export.encoder.j

/**
 * Builds the foreground export manager from scope bindings. A Uri bound under the name "exportDir"
 * must exist, or resolution throws. The literal true is passed by position only.
 */
object ExportFlowManagerDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): ForegroundExportFlowManager = ForegroundExportFlowManager(
        scope.get<j>(),
        scope.get<o>(),
        scope.get<Uri>(named("exportDir")),
        true,
        scope.get<s_2>(),
        scope.get<g_2>(),
        scope.get<f>(),
        scope.get<InternalSdkAnalytics.a>()
    )
}
