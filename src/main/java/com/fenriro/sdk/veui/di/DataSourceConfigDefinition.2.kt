/*
 * Supplies the dataSourceProvider of the scope's DataSourceConfig as the EditorDataSourceProvider,
 * read once because the module registers it with single.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DataSourceConfig
import unnamed.EditorDataSourceProvider

internal object DataSourceConfigDefinition : Function2<Scope, ParametersHolder, EditorDataSourceProvider> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorDataSourceProvider =
        scope.get<DataSourceConfig>().dataSourceProvider
}
