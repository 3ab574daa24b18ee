package com.selrevel.refactor.profile

/**
 * Resources are looked up by userName, not userId; each call replaces the previous value.
 */
suspend fun ProfileViewModel.loadUserResourcesUserName() {
    profileResourcesSource.value =
        userIdUseCase.profileRepository.getUserResources(userName)
}
