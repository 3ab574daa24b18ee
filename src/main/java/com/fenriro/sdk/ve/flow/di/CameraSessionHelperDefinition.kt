package com.fenriro.sdk.ve.flow.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import app.camera.control2.CameraSessionHelper
import app.editor.model.EditorSessionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CameraSessionHelperDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * Named arguments make the order irrelevant. Only videoDurationExtractor is looked up under a
     * qualifier, so an unqualified binding of that type is never used for it.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = CameraSessionHelper(
        draftManager = p1.get(),
        mediaFileNameHelper = p1.get(),
        lastSessionProvider = p1.get<EditorSessionHelper>(),
        audioTrackHolder = p1.get(),
        mediaSizeResolver = p1.get(),
        mediaResolutionProvider = p1.get(),
        sessionSerializer = p1.get(),
        context = p1.androidContext(),
        videoDurationExtractor = p1.get(named("videoDurationExtractor")),
        aspectRatioProvider = p1.get()
    )
}
