/*
 * Returns a new DataSourceConfig built from the fixed arguments null and 7 on every call, without
 * consulting the scope.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.DataSourceConfig
import org.koin.core.parameter.ParametersHolder

internal object DataSourceConfigDefinition : Function2<Scope, ParametersHolder, DataSourceConfig> {
    override fun invoke(_this: Scope, parameters: ParametersHolder): DataSourceConfig = DataSourceConfig(null, 7)
}
