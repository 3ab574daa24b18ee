package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import t.q.e.q.b

/**
 * Here success is a String, not an object as in the join and leave responses.
 */
class KeepRoomSuccess {
    @b("success")
    lateinit var success: String
}
