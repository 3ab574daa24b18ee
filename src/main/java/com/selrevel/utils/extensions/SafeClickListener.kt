package com.selrevel.utils.extensions

import android.view.View

/**
 * Function object that forwards each invocation to the wrapped action unchanged.
 */
class SafeClickListener(private val action: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action(view)
    }
}
