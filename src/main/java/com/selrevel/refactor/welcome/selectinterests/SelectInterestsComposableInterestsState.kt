/*
 * Maps the current InterestsUiEvent held in interestsState to UI effects: the loading flag, the
 * view model's interest data, analytics events and the dismiss or continue callbacks. Every
 * handled event except Idle and Loading clears the loading flag and calls viewModel.onFinished
 * before any callback runs.
 */
package com.selrevel.refactor.welcome.selectinterests

import unnamed.Analytics
import unnamed.MutableStateHolder

private fun handleInterestsState(
    interestsState: MutableStateHolder<SelectInterestsState>?,
    viewModel: SelectInterestsViewModel,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    isLoading: MutableStateHolder<Boolean>
) {
    // A null holder or a null value gives a null status, which does nothing, just like Idle.
    when (val status = interestsState?.value?.status) {
        InterestsUiEvent.Dismissed -> {
            setLoading(isLoading, false)
            viewModel.onFinished()
            onDismiss()
        }
        InterestsUiEvent.Idle -> Unit
        is InterestsUiEvent.Loaded -> {
            setLoading(isLoading, false)
            viewModel.interests = status.groups.toMutableList()
            viewModel.state = viewModel.state.copy(groups = status.groups)
            viewModel.stateFlow.value = viewModel.state
            viewModel.onFinished()
        }
        InterestsUiEvent.Loading -> {
            setLoading(isLoading, true)
        }
        InterestsUiEvent.Completed -> {
            setLoading(isLoading, false)
            Analytics.get().a(null, "interests_selection_completed")
            viewModel.onFinished()
            onDismiss()
        }
        InterestsUiEvent.Continued -> {
            setLoading(isLoading, false)
            // Continued reports the same completed event as Completed but calls onContinue instead
            // of onDismiss.
            Analytics.get().a(null, "interests_selection_completed")
            viewModel.onFinished()
            onContinue()
        }
        InterestsUiEvent.Skipped -> {
            setLoading(isLoading, false)
            Analytics.get().a(null, "interests_selection_skipped")
            viewModel.onFinished()
            onDismiss()
        }
        null -> Unit
    }
}
