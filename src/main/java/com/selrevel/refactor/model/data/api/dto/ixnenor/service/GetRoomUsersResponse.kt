/*
 * Wraps a single Data payload holding users and their web-user count.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.service

import androidx.annotation.Keep

@Keep
class GetRoomUsersResponse(
    val data: Data
)
