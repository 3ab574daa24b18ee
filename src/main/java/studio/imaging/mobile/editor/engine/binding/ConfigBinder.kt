package studio.imaging.mobile.editor.engine.binding

import app.random.SeedableRandom

/**
 * Binds a text design's random generators to the design's list of generators, so that one seed
 * (the layer's) handed to each of them gives the same layout again.
 */
object ConfigBinder {
    @JvmStatic
    fun <T : SeedableRandom> bind(random: T, randoms: MutableCollection<SeedableRandom>): T {
        randoms.add(random)
        return random
    }
}
