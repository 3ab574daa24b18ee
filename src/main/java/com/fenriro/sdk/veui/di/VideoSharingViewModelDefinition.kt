/*
 * Builds a VideoSharingViewModel for Koin around the ExportController resolved from the scope. The
 * explicit type argument fixes which definition is looked up.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.sharing.VideoSharingViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.export.ExportController

object VideoSharingViewModelDefinition : Function2<Scope, ParametersHolder, VideoSharingViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoSharingViewModel {
        return VideoSharingViewModel(scope.get<ExportController>())
    }
}
