/*
 * Sends the invite ids for a room through the view model's use case and posts InviteSuccess, or
 * Error with the result's message, to uiState; other statuses post nothing.
 */
package com.selrevel.refactor.ixnenor.pingpeople

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.ixnenor.pingpeople.PingPeopleViewModel.UiState2

suspend fun PingPeopleViewModel.inviteUsersJob(
    roomId: String,
    inviteIds: ArrayList<Int>
) {

    val result = inviteUsersUseCase.invite(roomId, inviteIds)
    when (result.status) {
        ApiResource.Status.SUCCESS -> {
            uiState.value = UiState2.InviteSuccess
        }
        ApiResource.Status.ERROR -> {
            uiState.value = UiState2.Error(result.message!!)
        }
        else -> {}
    }
}
