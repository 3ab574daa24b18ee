package com.fenriro.sdk.ve.flow.di

import app.camera.control2.CameraSessionHelper
import app.showcase.core.e
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object CameraSessionHelperDefinition : Function2<Scope, ParamsHolder, Any> {

    /**
     * Named arguments make the order irrelevant. Only videoDurationExtractor is looked up under a
     * qualifier, so an unqualified binding of that type is never used for it.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any = CameraSessionHelper(
        draftManager = p1.get(),
        mediaFileNameHelper = p1.get(),
        editorSessionHelper = p1.get(),
        trackSource = p1.get(),
        resolutionCalculator = p1.get(),
        resolutionProvider = p1.get(),
        sessionStore = p1.get(),
        context = e.b(p1),
        videoDurationExtractor = p1.get(e.o("videoDurationExtractor")),
        aspectRatioProvider = p1.get()
    )
}
