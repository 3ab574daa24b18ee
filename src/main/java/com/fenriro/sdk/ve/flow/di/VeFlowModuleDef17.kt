/*
 * Creates a CameraViewModel from two call-site parameters plus many dependencies resolved from the
 * Koin scope. The camera arguments are passed straight through, while the extras bundle first
 * receives an EXTRA_ENABLE_LOCAL flag and is then passed near the end of the argument list.
 * Several slots read fields of EditorDependencies or rely on named lookups, and the application
 * comes from ContextResolver.
 */
package com.fenriro.sdk.ve.flow.di

import android.os.Bundle
import com.fenriro.sdk.cameraui.ui.CameraViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.BooleanFlows
import unnamed.CameraArgs
import unnamed.ContextResolver
import unnamed.EditorDependencies
import org.koin.core.qualifier.named

internal object VeFlowModuleDef17 :
    Function2<Scope, ParametersHolder, CameraViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CameraViewModel {
        // Definition parameters: camera arguments first, extras bundle second
        val first: CameraArgs = parameters.a(0, CameraArgs::class)
        val second: Bundle = parameters.a(1, Bundle::class)
        // Writes into the caller's own bundle, so the flag stays visible to whoever supplied it;
        // the value comes from the Boolean definition named useLocalGarneRexIfV1, fetched with
        // no parameters, and is set before construction so the view model receives it.
        second.putBoolean(
            "EXTRA_ENABLE_LOCAL",
            scope.get(Boolean::class, named("useLocalAudioBrowserIfV1"), null)
        )
        // Arguments are positional; EditorDependencies is resolved twice, once for settings and
        // once for thumbs, and the mediaDataProvider lookup gets parameters built from true by a
        // lambda run at resolution time.
        return CameraViewModel(
            scope.get(),
            scope.get<EditorDependencies>().settings,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            first,
            ContextResolver.application(scope),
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
            scope.get(named("musicTrackProvider")),
            scope.get(named("mediaDataProvider"), { BooleanFlows.parametersOf(true) }),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("videoDataValidator")),
            scope.get(named("imageDataValidator")),
            scope.get(),
            scope.get<EditorDependencies>().thumbs,
            scope.get(),
            scope.get(),
            scope.get(named("videoDurationExtractor")),
            scope.get(named("audioDurationExtractor")),
            scope.get(),
            scope.get(),
            scope.get(),
            second,
            scope.get(),
        )
    }
}
