/*
 * Builds a CheckableGalleryThumbsHolder from one dependency resolved by its parameter type and a
 * second taken from the definition named ioDispatcher, ignoring the call-site parameters entirely.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.cameraui.data.CheckableGalleryThumbsHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object VeFlowModuleDef20 :
    Function2<Scope, ParametersHolder, CheckableGalleryThumbsHolder> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CheckableGalleryThumbsHolder {
        return CheckableGalleryThumbsHolder(
            scope.get(),
            scope.get(named("ioDispatcher"))
        )
    }
}
