/*
 * Unfollows the user with userId and publishes the repository result to _unfollow.
 */
package com.selrevel.refactor.profile

suspend fun ProfileViewModel.sendUnfollowUser() {
    _unfollow.value =
        profileUseCase.profileRepository.unfollowUser(userId)
}
