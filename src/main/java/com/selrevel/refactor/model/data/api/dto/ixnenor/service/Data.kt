/*
 * Groups a list of users with an integer count named for web users.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.service

import androidx.annotation.Keep
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

@Keep
class Data(
    val users: ArrayList<AgoraUser>,
    val countWebUser: Int = 0
)
