/*
 * Maps the current TermsAcceptanceState onto the checkbox holder. Loading checks it. Accepted and
 * Declined both uncheck it and then call onAccepted. A null state leaves everything untouched.
 */
package com.selrevel.refactor.welcome.termsandconditions

import unnamed.MutableStateHolder

internal fun observeTermsAcceptanceState(
    onAccepted: () -> Unit,
    stateHolder: MutableStateHolder<TermsAcceptanceState?>,
    isChecked: MutableStateHolder<Boolean>,
) {
    when (stateHolder.value) {
        TermsAcceptanceState.Accepted -> {
            isChecked.value = false
            onAccepted()
        }

        TermsAcceptanceState.Loading -> {
            isChecked.value = true
        }

        TermsAcceptanceState.Declined -> {
            isChecked.value = false
            onAccepted()
        }

        null -> Unit
    }
}
