/*
 * Creates the AssetLoader from the Android Context registered in the scope, passing null as its
 * second argument; the module shares it as a single.
 */
package com.fenriro.sdk.veui.di

import android.content.Context
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AssetLoader

/** Bindings for AssetLoader **/
internal object VeUiSdkAssetLoaderDefinition : Function2<Scope, ParametersHolder, AssetLoader> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AssetLoader =
        AssetLoader(
            androidContext = scope.get<Context>(),
            null
        )
}
