/*
 * Fetches the profile for userName and publishes the repository result to _profileResources.
 */
package com.selrevel.refactor.profile

suspend fun ProfileViewModel.loadUserResourcesUserName() {
    _profileResources.value =
        getUserIdUseCase.profileRepository.getProfileByUsername(userName)
}
