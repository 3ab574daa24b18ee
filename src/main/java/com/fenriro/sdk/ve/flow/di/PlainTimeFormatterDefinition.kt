package com.fenriro.sdk.ve.flow.di

import app.timeline.timeformat.PlainTimeFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes no dependencies and ignores the DefinitionParameters, so any parameters passed at lookup
 * have no effect.
 */
val PlainTimeFormatterDefinition: Scope.(DefinitionParameters) -> Any = {
    PlainTimeFormatter()
}
