/*
 * Spends loveCount loves to unlock a post and publishes the response to _lovesUpdate. On success
 * it runs onComplete and adds the loves to the post locally, and on error it passes the code to
 * onResult.
 */
package com.selrevel.refactor.profile

import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.networking.model.ApiResource.Status

suspend fun ProfileViewModel.sendUnlockPost(
    postId: Int,
    loveCount: Int,
    onComplete: (() -> Unit)?,
    onResult: ((Int) -> Unit)?
) {
    val loves = GivedLoves(loves = loveCount)
    val resource = unlockPostUseCase.profileRepository.postLovesToUnlock(postId, loves)
    // This is published before any callback runs, so observers also see LOADING and EMPTY results,
    // which trigger no callback.
    _lovesUpdate.value = resource
    when (resource.status) {
        Status.SUCCESS -> {
            onComplete?.invoke()
            // Unlike the GalreBex unlock, success also adds loveCount to the post's local
            // loves.
            updateLove(loveCount, postId, mediaType = "post")
        }
        Status.ERROR -> {
            // A failure with no code reaches the caller as onResult(-1).
            onResult?.invoke(resource.code ?: -1)
        }
        Status.LOADING, Status.EMPTY -> {}
    }
}
