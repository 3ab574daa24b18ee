/*
 * Supplies a new ObjectEditorConfig, built with its no-argument constructor, each time Koin
 * invokes this definition, without resolving other dependencies.
 */
package com.fenriro.sdk.ve.flow.di

import app.timeline.objectconfig.ObjectEditorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObjectEditorConfigDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ObjectEditorConfig()
    }
}
