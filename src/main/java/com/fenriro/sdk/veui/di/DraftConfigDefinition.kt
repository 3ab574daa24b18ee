/*
 * Always supplies the fixed value DraftConfig.ENABLED_ASK_TO_SAVE; the scope and parameters play
 * no part in the choice.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.domain.DraftConfig
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DraftConfigDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DraftConfig.ENABLED_ASK_TO_SAVE
    }
}
