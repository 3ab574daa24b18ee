package app.effects.catalog

// Orders effects by resource identifier, descending.
class ResourceIdComparator<T : Any> : Comparator<VideoEffect<out T>> {
    override fun compare(left: VideoEffect<out T>, right: VideoEffect<out T>): Int {
        // Operands swapped for descending order; case-sensitive, so "b", "a", "B" sort that way.
        return right.resourceIdentifier.compareTo(left.resourceIdentifier)
    }
}
