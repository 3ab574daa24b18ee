/*
 * Supplies a SessionEventMapper from two dependencies that Koin resolves by constructor parameter
 * type.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.editor.SessionEventMapper

internal val SessionEventMapperDefinition: Scope.(ParametersHolder) -> SessionEventMapper = {
    SessionEventMapper(get(), get())
}
