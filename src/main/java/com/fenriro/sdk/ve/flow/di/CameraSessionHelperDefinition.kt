/*
 * Creates a CameraSessionHelper by resolving its ten constructor dependencies from the Koin scope
 * at the moment the definition runs: nine through get() and the context through androidContext().
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import app.camera.control2.CameraSessionHelper
import app.editor.model.EditorSessionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CameraSessionHelperDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * Most get() calls infer their type from the named parameter. lastSessionProvider names
     * EditorSessionHelper explicitly so that binding is looked up, and videoDurationExtractor is
     * found only under the "videoDurationExtractor" qualifier.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = CameraSessionHelper(
        draftManager = scope.get(),
        mediaFileNameHelper = scope.get(),
        lastSessionProvider = scope.get<EditorSessionHelper>(),
        audioTrackHolder = scope.get(),
        mediaSizeResolver = scope.get(),
        mediaResolutionProvider = scope.get(),
        sessionSerializer = scope.get(),
        context = scope.androidContext(),
        videoDurationExtractor = scope.get(named("videoDurationExtractor")),
        aspectRatioProvider = scope.get()
    )
}
