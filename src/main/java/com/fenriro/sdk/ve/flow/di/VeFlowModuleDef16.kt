/*
 * Assembles a VideoCreationViewModel from twenty-eight positional arguments, all pulled from the
 * Koin scope, and leaves the call-site parameters unused. Each unqualified get resolves by the
 * type of the constructor slot it fills, so reordering arguments changes what is injected where.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.VideoCreationViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object VeFlowModuleDef16 :
    Function2<Scope, ParametersHolder, VideoCreationViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VideoCreationViewModel {
        // Four slots are looked up by name as well as type: the two data validators, the drafts
        // content provider and the gallery media data provider; if any lookup finds no definition,
        // the whole construction fails.
        return VideoCreationViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("videoDataValidator")),
            scope.get(named("imageDataValidator")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("draftsContentProvider")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("openFromGalleryMediaDataProvider")),
            scope.get(),
            scope.get(),
        )
    }
}
