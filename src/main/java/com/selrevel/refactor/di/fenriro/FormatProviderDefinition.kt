/*
 * Creates a FormatProvider with no dependencies, which the module exposes as the single
 * CameraFeatures shared by all callers.
 */
package com.selrevel.refactor.di.fenriro

import app.video.export.FormatProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormatProviderDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder?): FormatProvider =
        FormatProvider()
}
