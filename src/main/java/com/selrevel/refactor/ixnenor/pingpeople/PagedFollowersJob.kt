/*
 * Loads the next 21-user page of mutual followers, posting NoMoreUsers for an empty page and the
 * page data otherwise.
 */
package com.selrevel.refactor.ixnenor.pingpeople

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.pingpeople.PingPeopleViewModel.UiState2

suspend fun PingPeopleViewModel.pagedFollowersJob(
    clubCampId: String,
    viewModel: PingPeopleViewModel,
    roomId: String,
    userName: String
) {
    val userId = if (clubCampId.isNotEmpty()) clubCampId.toInt() else null
    getMutualFollowersUseCase.getMutualFollowers(userId, roomId, userName, currentPage, 21).apply {
        when (status) {
            ApiResource.Status.SUCCESS -> {
                if (data!!.users.isEmpty()) viewModel.uiState.value = UiState2.NoMoreUsers
                else {
                    viewModel.uiState.value = UiState2.SuccessPagedMutualFollowers(data!!)
                    // Advances only after a non-empty page, so page 3 with users makes the next
                    // call ask for page 4, while an empty page keeps the counter where it is.
                    currentPage++
                }
            }
            ApiResource.Status.ERROR -> {
                viewModel.uiState.value = UiState2.ErrorMutualFollowers(message!!)
            }
            else -> {}
        }
    }
}
