/*
 * Creates a new UndoStack from its no-argument constructor each time it is called.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.UndoStack

internal object UndoStackDefinition : Function2<Scope, ParametersHolder, UndoStack> {
    override fun invoke(_this: Scope, parameters: ParametersHolder): UndoStack = UndoStack()
}
