/*
 * Forwards the stored pair's number and string, in that order, to masterModProposerChange on the
 * chatroom use case.
 */
package com.selrevel.refactor.ixnenor

class NotifyMasterModeratorAction(
    private val service: LantaRenService,
    private val pair: Pair<Int, String>
) {

    suspend fun invoke() {
        service.chatroomUseCase
            .masterModProposerChange(pair.first, pair.second)
    }
}
