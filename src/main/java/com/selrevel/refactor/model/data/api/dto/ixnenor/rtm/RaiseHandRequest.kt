/*
 * Immutable holder of two ids, an avatar string and two name strings, none nullable.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.rtm

import androidx.annotation.Keep

@Keep
class RaiseHandRequest(val id: Int, val user_id: Int, val avatar: String, val name: String, val fullname: String)
