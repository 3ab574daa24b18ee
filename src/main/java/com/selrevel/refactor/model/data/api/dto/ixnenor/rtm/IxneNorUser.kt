/*
 * Mutable holder of a channel string, ChannelPermissions and AgoraUser; each defaults to null, so
 * callers must check before use.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.rtm

import androidx.annotation.Keep
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions

@Keep
class IxneNorUser(
    var channel: String? = null,
    var permissions: ChannelPermissions? = null,
    var user: AgoraUser? = null
)
