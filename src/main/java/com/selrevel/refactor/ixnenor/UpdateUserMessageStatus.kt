/*
 * Updates message status through the chatroom use case, passing the user's id and avatar.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

internal suspend fun LantaRenService.updateUserMessageStatus(user: AgoraUser) {
    getChatroomUseCase().updateMessageStatus(user.id,user.avatar)

}
