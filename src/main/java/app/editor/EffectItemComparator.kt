package app.editor

import gl.render.Effect

/**
 * Compares two effect items so that local ones come first.
 */
class EffectItemComparator : Comparator<Effect> {

    override fun compare(thisEffect: Effect, otherEffect: Effect): Int {
        // Arguments are swapped so true sorts first: this local, other remote gives -1.
        return otherEffect.isLocal().compareTo(thisEffect.isLocal())
    }
}
