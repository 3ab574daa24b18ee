/*
 * Creates a GlideImageLoader bound to whichever Android owner is passed as the first Koin lookup
 * parameter.
 */
package com.fenriro.sdk.veui.di

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.editor.model.GlideImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GlideImageLoaderFactory : (Scope, ParametersHolder) -> GlideImageLoader {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GlideImageLoader {
        // The type checks run in the order Fragment, View, then Context, so an Activity falls into
        // the Context branch. Any other type throws IllegalArgumentException.
        return when (val source = parameters.elementAt<Any>(0, Any::class)) {
            is Fragment -> GlideImageLoader(
                fragment = source
            )
            is View -> GlideImageLoader(
                view = source
            )
            is Context -> GlideImageLoader(
                context = source
            )
            else -> throw IllegalArgumentException("Illegal source for GlideImageLoader")
        }
    }
}
