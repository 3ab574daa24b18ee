/*
 * Creates a VibrationHelper from the Android context registered with Koin. It uses no other scope
 * dependencies and ignores the lookup parameters.
 */
package com.fenriro.sdk.veui.di

import app.media.effects.VibrationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VibrationHelperDefinition : (Scope, ParametersHolder) -> VibrationHelper {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = VibrationHelper(scope.androidContext())
}
