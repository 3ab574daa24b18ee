/*
 * Puts a LayoutMeasurer into the node's semantics, the type that ConstraintLayoutPolicy measure
 * writes its solve into and that placement reads frames from.
 */
package com.selrevel.refactor.welcome.composablecomponents

import unnamed.LayoutMeasurer
import unnamed.SemanticsKeys
import unnamed.SemanticsPropertyReceiver
import unnamed.UnaryFunction

// Semantics block of the DatePicker's ConstraintLayout: adds the layout
// measurer as a semantics property keyed by SemanticsKeys.measurerKey.
internal class SemanticsConfigurator(
    private val layoutState: LayoutMeasurer
) : UnaryFunction<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any receiver other than a SemanticsPropertyReceiver throws ClassCastException here.
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.set(SemanticsKeys.measurerKey, layoutState)
        return Unit
    }
}
