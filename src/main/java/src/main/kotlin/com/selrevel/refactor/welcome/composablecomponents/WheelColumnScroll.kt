/*
 * Coroutine helpers that move a LazyListState wheel. Each launches in the LaunchScope and returns
 * at once, so the scroll completes later.
 */
package com.selrevel.refactor.welcome.composablecomponents

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.launch
import unnamed.LaunchScope
import unnamed.MutableState
import unnamed.UnaryFunction

// Snaps the wheel: moves on to the next item once the first visible one is scrolled
// more than 25 past its start, otherwise back to the first visible item.
internal fun LaunchScope.scrollToNeighbor(listState: LazyListState) {
    launch {
        // The comparison is strict: 25 stays on the first visible item, while 26 advances to the
        // next.
        if (listState.h() > 25) {
            listState.animateScrollToItem(listState.g() + 1)
        } else {
            listState.animateScrollToItem(listState.g())
        }
    }
}

// Jumps the wheel to the given item.
internal fun LaunchScope.scrollToIndex(listState: LazyListState, index: Int) {
    launch {
        listState.scrollToItem(index)
    }
}

// Jumps into the middle of the repeated item range, three rows before the selected
// entry, then reports false through onSelected.
internal fun LaunchScope.settleSelection(
    dates: List<String>,
    listState: LazyListState,
    onSelected: UnaryFunction<Boolean, Unit>,
    selectedIndex: MutableState<Int>,
) {
    launch {
        val current = readSelectedIndex(selectedIndex)
        val size = dates.size
        // With 31 dates and current 10, 2147483646 / 62 is 34636833, times 31 is 1073741823, a
        // multiple of 31, so the index is 1073741830, which is 7 modulo 31, three rows before the
        // selected entry. An empty list makes the divisor zero, which throws ArithmeticException.
        val index = 2147483646 / (size * 2) * size + current - 3
        listState.scrollToItem(index)
        // false is reported only after scrollToItem has returned.
        onSelected.invoke(false)
    }
}
