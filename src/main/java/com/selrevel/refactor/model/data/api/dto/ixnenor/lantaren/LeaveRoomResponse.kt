package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import t.q.e.q.b

/**
 * Reading success before it is set throws UninitializedPropertyAccessException.
 */
class LeaveRoomResponse {
    @b("success")
    lateinit var success: LeaveRoomSuccessResponse
}
