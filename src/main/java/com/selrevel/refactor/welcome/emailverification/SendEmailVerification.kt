/*
 * Asks the repository to send a verification email: an empty email input uses the no-argument
 * send, and any other value goes to sendEmailVerificationTo.
 */
package com.selrevel.refactor.welcome.emailverification

internal suspend fun sendEmailVerification(viewModel: EmailVerificationViewModel) {
    if (viewModel.emailInput.current()?.isEmpty() == true) {
        viewModel.useCase.repository.sendEmailVerification()
    } else {
        viewModel.useCase.repository.sendEmailVerificationTo(viewModel.emailInput.current().orEmpty())
    }
}
