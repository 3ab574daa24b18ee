/*
 * Builds a ProjectRepository from the value the scope's b call returns for
 * DataSourceConfig::class, with null for both other arguments. The result is cast with as, so a
 * value of another type throws ClassCastException at runtime.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.DataSourceConfig
import org.koin.core.parameter.ParametersHolder
import unnamed.ProjectRepository

internal object ProjectRepositoryDefinition : Function2<Scope, ParametersHolder, ProjectRepository> {
    override fun invoke(
        _this: Scope,
        parameters: ParametersHolder,
    ): ProjectRepository = ProjectRepository(dataSourceConfig = _this.b(DataSourceConfig::class,
        null,
        null) as DataSourceConfig)
}
