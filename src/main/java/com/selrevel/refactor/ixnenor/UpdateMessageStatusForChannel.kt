/*
 * Updates message status for the given channel name under the service's userId.
 */
package com.selrevel.refactor.ixnenor

internal suspend fun LantaRenService.updateMessageStatusForChannel(channelName:String) {
    getChatroomUseCase().updateMessageStatus(userId, channelName)
}
