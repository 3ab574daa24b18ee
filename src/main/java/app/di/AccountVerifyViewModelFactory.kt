package app.di

import app.repo.user.UserRepository

/**
 * Takes app.repo.user.UserRepository, held under the accounVerifyRepositoryImpl name.
 */
class AccountVerifyViewModelFactory(
    private val accounVerifyRepositoryImpl: UserRepository
) {

}
