/*
 * Suspends while collecting the view state flow, routing each dialog state to a
 * WaitDialogStateCollector.
 */
package com.fenriro.sdk.veui.ui.editor

internal suspend fun EditorViewModel.observeWaitDialog(
    fragment: EditorFragment
): Unit = viewStateFlow().collect(WaitDialogStateCollector(fragment))
