/*
 * Disables resend, shows 60 down to 1 in countdownText one second apart, then enables resend again
 * about 60 seconds later.
 */
package com.selrevel.refactor.welcome.emailverification

import kotlinx.coroutines.delay

internal suspend fun startCountdown(viewModel: EmailVerificationViewModel) {
    viewModel.resendEnabled.set(false)
    var seconds = 60
    while (seconds > 0) {
        viewModel.countdownText.set(seconds.toString())
        delay(1000L)
        seconds -= 1
    }
    viewModel.resendEnabled.set(true)
}
