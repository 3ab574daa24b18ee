/*
 * Creates a GlideImageLoader tied to the Fragment, View or Context that the caller passes as the
 * first Koin parameter, with request options resolved from the scope. A new loader is made on
 * every request. The type checks run in the order written, so an object that matches an earlier
 * branch uses that branch.
 */
package com.fenriro.sdk.veui.di

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GlideImageLoader

internal object GlideImageLoaderDefinition : Function2<Scope, ParametersHolder, GlideImageLoader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlideImageLoader {
        // the loader is bound to the Fragment, View or Context passed as the first parameter
        val source = parameters.elementAt<Any>(0, Any::class)

        // For example, parametersOf(fragment) takes the Fragment branch, while parametersOf("x")
        // reaches else and throws IllegalArgumentException.
        return when (source) {
            is Fragment -> GlideImageLoader(
                fragment = source,
                requestOptions = scope.get()
            )
            is View -> GlideImageLoader(
                view = source,
                requestOptions = scope.get()
            )
            is Context -> GlideImageLoader(
                context = source,
                requestOptions = scope.get()
            )
            else -> throw IllegalArgumentException("Illegal source for GlideImageLoader")
        }
    }
}
