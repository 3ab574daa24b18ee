/*
 * Sends a like for postId, then marks that post liked locally.
 */
package com.selrevel.refactor.profile

suspend fun ProfileViewModel.sendLikePost(postId: Int) {
    likesUseCase.postLike(postId, "post")
    updateLike(true, postId, "post")
}
