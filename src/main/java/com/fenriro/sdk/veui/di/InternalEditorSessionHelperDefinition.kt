/*
 * Assembles the InternalEditorSessionHelper from the Koin scope, taking color filters, file
 * naming, track data, configs, settings, palette, image loading, audio duration, analytics and
 * fonts. Most dependencies are resolved immediately. File storage is instead handed over as the
 * Kotlin Lazy returned by inject, so it is only resolved on first access.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.InternalEditorSessionHelper
import org.koin.core.scope.Scope
import unnamed.FileStorage
import org.koin.core.parameter.ParametersHolder
import unnamed.ResolutionProvider
import unnamed.androidContext

object InternalEditorSessionHelperDefinition :
    Function2<Scope, ParametersHolder, InternalEditorSessionHelper> {
    override fun invoke(scope: Scope, params: ParametersHolder): InternalEditorSessionHelper =
        InternalEditorSessionHelper(
            colorFilterManager = scope.get(),
            mediaFileNameHelper = scope.get(),
            trackData = scope.get(),
            // resolved with the Android context as its only definition parameter
            domainConfig = scope.get {
                // The holder is built anew on each invoke, so the domain config definition
                // receives the scope's Android context every time the helper is created.
                ParametersHolder(arrayListOf<Any?>(scope.androidContext()))
            },
            sdkConfig = scope.get(),
            settings = scope.get(),
            fileStorage = scope.inject<FileStorage>(),
            resolutionProvider = scope.get<ResolutionProvider>(),
            context = scope.androidContext(),
            colorPalette = scope.get(),
            imageLoader = scope.get(),
            audioDurationReader = scope.get(),
            analyticsInitializer = scope.get(),
            fontRepository = scope.get(),
        )
}
