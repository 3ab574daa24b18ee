/*
 * Translates the current SSOUserCreationUIState into three UI holders: the loading flag, the
 * username error text, and the composable dialog content. Only Loading turns the loading flag on.
 * Both error states copy the state's message into usernameError and pick their matching dialog.
 * Success clears the error and the dialog before calling onSuccess.
 */
package com.selrevel.refactor.welcome.usernameselection

import androidx.compose.runtime.Composable
import unnamed.MutableStateHolder
import unnamed.UsernameDialogContents

internal fun observeUsernameSelectionState(
    onSuccess: () -> Unit,
    stateHolder: MutableStateHolder<SSOUserCreationUIState?>,
    isLoading: MutableStateHolder<Boolean>,
    usernameError: MutableStateHolder<String?>,
    dialogContent: MutableStateHolder<(@Composable () -> Unit)?>,
) {
    when (val state = stateHolder.value) {
        is SSOUserCreationUIState.Success -> {
            setLoadingState(isLoading, loading = false)
            usernameError.value = null
            dialogContent.value = null
            // This call comes last, after the holders are reset, so onSuccess runs with no error
            // text and no dialog set.
            onSuccess.invoke()
        }

        is SSOUserCreationUIState.UsernameValidationError -> {
            setLoadingState(isLoading, loading = false)
            usernameError.value = state.message
            dialogContent.value = UsernameDialogContents.validationError
        }

        is SSOUserCreationUIState.OtherError -> {
            setLoadingState(isLoading, loading = false)
            usernameError.value = state.message
            dialogContent.value = UsernameDialogContents.otherError
        }

        is SSOUserCreationUIState.Idle -> {
            setLoadingState(isLoading, loading = false)
            usernameError.value = null
            dialogContent.value = UsernameDialogContents.idle
        }

        is SSOUserCreationUIState.Loading -> {
            setLoadingState(isLoading, loading = true)
            usernameError.value = null
            dialogContent.value = null
        }

        // A null state clears loading and shows the nullState dialog. Unlike every other branch,
        // it leaves usernameError as it was.
        null -> {
            setLoadingState(isLoading, loading = false)
            dialogContent.value = UsernameDialogContents.nullState
        }
    }
}
