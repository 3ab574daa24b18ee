/*
 * Builds the restore dependencies for a session export. It first gathers three session providers
 * from the Koin scope, then reads the SessionExportManagerType bound in that scope. By that
 * value's ordinal it constructs either CameraRestoreDependencies or EditorRestoreDependencies, and
 * both get the same set of arguments. Every other argument comes from the scope: the video
 * validator through a named qualifier, the AR effects repository through a provider call, and the
 * rest by plain type.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import com.fenriro.sdk.alvevo.data.source.ArEffectsRepositoryProvider
import com.fenriro.sdk.ve.flow.session.serializer.SessionExportManagerType
import app.editor.export2.AspectsViewModel
import app.editor.export2.SessionViewModel
import camera.ui.session.SessionParamsLoader
import editor.restore.deps.CameraRestoreDependencies
import editor.restore.deps.EditorRestoreDependencies
import org.koin.core.parameter.ParametersHolder
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object ExportFlowProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p: ParametersHolder): Any {
        // These three lookups run before the export type is read, so they happen, and can fail,
        // even when the else branch below throws. The list keeps this order.
        val sessionFileProviders = listOf(
            scope.get<SessionParamsLoader>(),
            scope.get<AspectsViewModel>(),
            scope.get<SessionViewModel>()
        )

        // The implementation is chosen by the declaration position of the export type
        return when (scope.get<SessionExportManagerType>().ordinal) {
            // For example, a type whose ordinal is 0, the first declared constant, yields
            // CameraRestoreDependencies. Reordering the constants of that enum swaps the two
            // classes without any compile error.
            0 ->
                CameraRestoreDependencies(
                    activityContext = scope.androidContext(),
                    draftRepository = scope.get(),
                    editorController = scope.get(),
                    sessionHelper = scope.get(),
                    sessionProviders = sessionFileProviders,
                    cameraEffectsViewModel = scope.get(),
                    resolutionLoader = scope.get(),
                    resolutionProvider = scope.get(),
                    aspectProvider = scope.get(),
                    listPositionProvider = scope.get(),
                    trackValidator = scope.get(),
                    videoValidator = scope.get(named("videoDataValidator")),
                    arEffectRepository = scope.get<ArEffectsRepositoryProvider>().provide()
                )
            // Ordinal 1 is the second declared constant. Any later constant falls through to the
            // else branch and throws NoWhenBranchMatchedException.
            1 ->
                EditorRestoreDependencies(
                    activityContext = scope.androidContext(),
                    draftRepository = scope.get(),
                    editorController = scope.get(),
                    sessionHelper = scope.get(),
                    sessionProviders = sessionFileProviders,
                    cameraEffectsViewModel = scope.get(),
                    resolutionLoader = scope.get(),
                    resolutionProvider = scope.get(),
                    aspectProvider = scope.get(),
                    listPositionProvider = scope.get(),
                    trackValidator = scope.get(),
                    videoValidator = scope.get(named("videoDataValidator")),
                    arEffectRepository = scope.get<ArEffectsRepositoryProvider>().provide()
                )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
