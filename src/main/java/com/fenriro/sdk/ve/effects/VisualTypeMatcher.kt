/*
 * Predicate over visual effects that is true when the drawable's type equals value.
 */
package com.fenriro.sdk.ve.effects

import app.timeline.VisualTimedEffect

class VisualTypeMatcher(val value: Int) : (VisualTimedEffect) -> Boolean {
    override fun invoke(it: VisualTimedEffect): Boolean {
        return it.drawable.type == value
    }
}
