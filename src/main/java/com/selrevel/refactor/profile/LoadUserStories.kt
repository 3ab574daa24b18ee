/*
 * Fetches stories for userId and publishes the repository result to _stories.
 */
package com.selrevel.refactor.profile

suspend fun ProfileViewModel.loadUserStories() {
    _stories.value =
        getUserStoriesUseCase.profileRepository.getStories(userId)
}
