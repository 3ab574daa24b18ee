/*
 * Koin factory that builds an EditorMediaContentLoader from the Android context, a Long minimum
 * duration bound under the name minVideoSourceDuration, and the unqualified MediaUriValidator;
 * injection parameters are ignored.
 */
package com.fenriro.sdk.veui.di

import app.media.util.MediaUriValidator
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleModule1_9 : Function2<Scope, ParametersHolder, EditorMediaContentLoader> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditorMediaContentLoader {
        val companion = EditorMediaContentLoader.Companion
        // The Long is looked up only by that name, so resolution fails if that named binding is
        // missing, even when other Long values are bound.
        return EditorMediaContentLoader(
            context = scope.androidContext(),
            minDurationMs = scope.get<Long>(
                clazz = Long::class,
                qualifier = named("minVideoSourceDuration"),
                parameters = null
            ),
            mediaUriValidator = scope.get<MediaUriValidator>(
                clazz = MediaUriValidator::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
