/*
 * Koin definition that builds a BundleHolder over the AssetManager of the Android context
 * registered with Koin.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.BundleHolder

internal class VeFlowKoinModule80 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * androidContext() throws when no Android context was given at startup, so the assets are only
     * reachable after that setup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BundleHolder(scope.androidContext().assets)
}
