/*
 * Returns the effect registry's effect names, read afresh on each provide call.
 */
package app.camera.ui

import app.effects.catalog.EffectRegistry
import app.media.util.ListProvider

internal class FenriroFeatureProvider : ListProvider {

    override fun provide(): List<String> = EffectRegistry.effectNames
}
