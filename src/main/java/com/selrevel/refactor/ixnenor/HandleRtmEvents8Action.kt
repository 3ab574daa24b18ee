/*
 * Passes the current room's topic to the chatroom use case's setUserStatus.
 */
package com.selrevel.refactor.ixnenor

class HandleRtmEvents8Action(
    private val service: LantaRenService
) {

    suspend fun invoke() {
        service.getChatroomUseCase().setUserStatus(service.getRoom().topic)
    }
}
