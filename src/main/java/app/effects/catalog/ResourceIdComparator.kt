package app.effects.catalog

// Orders effects by resource identifier, descending.
class ResourceIdComparator<T : Any> : Comparator<VideoEffect<T>> {
    override fun compare(left: VideoEffect<T>, right: VideoEffect<T>): Int {
        // Operands swapped for descending order; case-sensitive, so "b", "a", "B" sort that way.
        return right.resourceIdentifier.compareTo(left.resourceIdentifier)
    }
}
