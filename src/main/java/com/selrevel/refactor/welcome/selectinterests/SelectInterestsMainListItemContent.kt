/*
 * Returns a composable item lambda that renders the group at the given index as an
 * InterestGroupRow, passing both callbacks through unchanged; an out-of-range index throws.
 */
package com.selrevel.refactor.welcome.selectinterests

import androidx.compose.runtime.Composable
import unnamed.mR0

fun SelectInterestsMainListItemContent(
    groupItems: List<InterestGroupState>,
    onSubListToggle: () -> Unit,
    onCheckChanged: (InterestItemState, Int, Boolean) -> Unit): @Composable mR0.(Int) -> Unit = { index: Int ->
    InterestGroupRow(
        item = groupItems[index],
        onToggle = onSubListToggle,
        onCheckChanged = onCheckChanged
    )
}
