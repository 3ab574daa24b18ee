/*
 * Creates a DraftsHelperImpl from the Android context registered with Koin and one more resolved
 * dependency.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.session.DraftsHelperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * androidContext() fails if Koin was started without an Android context.
 */
val DraftsHelperDefinition: Scope.(ParametersHolder) -> DraftsHelperImpl = {
    DraftsHelperImpl(androidContext(), get())
}
