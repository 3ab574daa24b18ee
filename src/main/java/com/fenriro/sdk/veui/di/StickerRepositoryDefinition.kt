/*
 * Builds a StickerRepository2 with no arguments and ignores the scope and parameters; the module's
 * single registration shares that one instance.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.StickerRepository2

/** Bindings for StickerRepository2 **/
internal object StickerRepositoryDefinition : Function2<Scope, ParametersHolder, StickerRepository2> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StickerRepository2 {
        return StickerRepository2()
    }
}
