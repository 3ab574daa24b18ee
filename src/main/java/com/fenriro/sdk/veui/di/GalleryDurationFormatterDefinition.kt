/*
 * Koin definition that returns a new TimeFormatter built with no arguments.
 */
package com.fenriro.sdk.veui.di

import app.media.util.TimeFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It has the same body as DraftDurationFormatterDefinition.
 */
internal object GalleryDurationFormatterDefinition : Function2<Scope, ParametersHolder, TimeFormatter> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TimeFormatter = TimeFormatter()
}
