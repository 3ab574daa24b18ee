/*
 * Creates a ResourceProvider from the value Koin's androidContext() returns for this scope, producing a
 * new instance on each call.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import unnamed.ResourceProvider

internal object ResourceProviderDefinition : Function2<Scope, ParametersHolder, ResourceProvider> {
    override fun invoke(_this: Scope, parameters: ParametersHolder): ResourceProvider = ResourceProvider(_this.androidContext())
}
