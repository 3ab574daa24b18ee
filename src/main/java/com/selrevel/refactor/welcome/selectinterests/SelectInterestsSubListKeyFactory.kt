/*
 * Returns null for every index, yet reads items[index] first, so an out-of-range index throws.
 */
package com.selrevel.refactor.welcome.selectinterests

class SelectInterestsSubListKeyFactory(
    private val items: ArrayList<InterestItemState>
) : (Int) -> Any? {
    // No content type is set for sub-list items.
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
