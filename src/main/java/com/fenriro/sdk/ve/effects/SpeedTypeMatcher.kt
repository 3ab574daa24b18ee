/*
 * Predicate over speed effects, true when the drawable's type equals value.
 */
package com.fenriro.sdk.ve.effects

import app.timeline.SpeedTimedEffect

class SpeedTypeMatcher(val value: Int) : (SpeedTimedEffect) -> Boolean {
    override fun invoke(it: SpeedTimedEffect): Boolean {
        return it.drawable.type == value
    }
}
