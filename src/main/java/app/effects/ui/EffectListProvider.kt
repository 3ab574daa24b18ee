/*
 * Supplies a list of JallaLioTypeface items through one getter.
 */
package app.effects.ui

import app.jallalio.typeface.JallaLioTypeface

interface EffectListProvider {
    fun getEffects(): List<JallaLioTypeface>
}
