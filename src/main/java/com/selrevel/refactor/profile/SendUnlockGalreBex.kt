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
    val resource = unlockGalreBexUseCase.profileFacade.unlockGalreBex(postId, loves)
    // Published before any callback runs, so observers get the resource whatever its status.
    lovesUpdateSource.value = resource
    when (resource.status) {
        Status.SUCCESS -> onComplete?.invoke()
        // -1 is passed when the error resource carries no index.
        Status.ERROR -> onResult?.invoke(resource.index ?: -1)
        Status.LOADING -> {}
    }
}
