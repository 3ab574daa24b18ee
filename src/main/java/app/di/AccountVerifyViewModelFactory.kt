package app.di

import app.repo.user.UserRepository

/**
 * Holds the app.repo.user.UserRepository that sends the account verification.
 */
class AccountVerifyViewModelFactory(
    val accountVerifyRepository: UserRepository
) {

}
