/*
 * Koin definition that returns a new TimeFormatter, built with no arguments, each time it is
 * invoked.
 */
package com.fenriro.sdk.veui.di

import app.media.util.TimeFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * GalleryDurationFormatterDefinition builds a TimeFormatter in the same way.
 */
internal object DraftDurationFormatterDefinition : Function2<Scope, ParametersHolder, TimeFormatter> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TimeFormatter = TimeFormatter()
}
