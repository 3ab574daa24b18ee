package app.editor

import gl.render.Effect2

/**
 * Compares two effect items so that local ones come first.
 */
class EffectItemComparator : Comparator<Effect2> {

    override fun compare(thisEffect: Effect2, otherEffect: Effect2): Int {
        // Arguments are swapped so true sorts first: this local, other remote gives -1.
        return otherEffect.isLocal().compareTo(thisEffect.isLocal())
    }
}
