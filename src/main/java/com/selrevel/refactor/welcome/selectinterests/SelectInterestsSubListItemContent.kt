/*
 * Returns a composable item lambda that renders the sub-list entry at the given index as an
 * InterestItemRow, passing groupId and both callbacks through to the row unchanged.
 */
package com.selrevel.refactor.welcome.selectinterests

import androidx.compose.runtime.Composable
import unnamed.iS0

fun SelectInterestsSubListItemContent(
    subListItems: ArrayList<InterestItemState>,
    groupId: Int,
    onItemToggle: () -> Unit,
    onCheckChanged: (InterestItemState, Int, Boolean) -> Unit
): @Composable iS0.(Int) -> Unit = { index: Int ->
    InterestItemRow(
        item = subListItems[index],
        groupId = groupId,
        onToggle = onItemToggle,
        onCheckChanged = onCheckChanged
    )
}
