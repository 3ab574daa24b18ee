/*
 * Builds a ProjectTemplateProvider over the TemplateSource resolved from the scope, creating a new
 * provider on every invocation.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ProjectTemplateProvider
import unnamed.TemplateSource

internal object ProjectTemplateDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ProjectTemplateProvider(scope.get<TemplateSource>())
    }
}
