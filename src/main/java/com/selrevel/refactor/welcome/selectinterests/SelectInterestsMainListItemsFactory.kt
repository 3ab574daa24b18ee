/*
 * Adapts an item factory into an index lookup over items.
 */
package com.selrevel.refactor.welcome.selectinterests

fun SelectInterestsMainListItemsFactory(
    itemsFactory: (InterestGroupState) -> Any?,
    items: List<InterestGroupState>) = { index: Int ->
    itemsFactory(items[index])
}
