/*
 * Unblocks the user with userId and publishes the repository result to _unblock.
 */
package com.selrevel.refactor.profile

suspend fun ProfileViewModel.sendUnblockUser() {
    _unblock.value =
        unblockUserUseCase.profileRepository.unblockUser(userId)
}
