/*
 * Returns the DraftConfig.ENABLED_ASK_TO_SAVE constant, so although the module binds it as a
 * factory, every request gets this same constant.
 */
package com.selrevel.refactor.di.fenriro

import com.fenriro.sdk.core.domain.DraftConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DraftConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): DraftConfig = DraftConfig.ENABLED_ASK_TO_SAVE
}
