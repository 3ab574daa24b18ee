package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

class UsernameError {
    @b("code") var errorCode: Int = 0
    /**
     * Reading messages before assignment throws, because it is lateinit; errorCode defaults to 0.
     */
    @b("messages") lateinit var messages: UsernameMessage
}
