/*
 * Spends loveCount loves to unlock a GalreBex post and publishes the response to _lovesUpdate. It
 * then calls onComplete on success, or onResult with the error code on failure.
 */
package com.selrevel.refactor.profile

import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.networking.model.ApiResource.Status

suspend fun ProfileViewModel.sendUnlockGalreBex(
    postId: Int,
    loveCount: Int,
    onComplete: (() -> Unit)?,
    onResult: ((Int) -> Unit)?
) {
    val loves = GivedLoves(loves = loveCount)
    val resource = unlockGalreBexUseCase.profileRepository.giveFbPlusLove(postId, loves)
    _lovesUpdate.value = resource
    when (resource.status) {
        Status.SUCCESS -> onComplete?.invoke()
        // A null error code is passed on as -1.
        Status.ERROR -> onResult?.invoke(resource.code ?: -1)
        Status.LOADING, Status.EMPTY -> {}
    }
}
