/*
 * The body matches AudioHelperDefinition: each call constructs a new AudioHelper with no arguments
 * and reads neither scope nor parameters.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.AudioHelper
import org.koin.core.parameter.ParametersHolder

internal object AudioHelperSingletonDefinition :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AudioHelper()
    }
}
