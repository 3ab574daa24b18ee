/*
 * Removes the like on postId, then marks that post unliked locally.
 */
package com.selrevel.refactor.profile

suspend fun ProfileViewModel.sendUnlikePost(postId: Int) {
    postsUseCase.profileRepository.unlikePost(postId)
    updateLike(false, postId, "post")
}
